package app.sharereceiver

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import app.databinding.FragmentHomeChannelsBinding
import app.di.FragmentComponent
import app.di.RepositoryFactory
import app.di.SettingsFactory
import app.di.ShareReceiverChannelsAdapterFactory
import app.di.ShareToChannelClickedHandlerFactory
import app.di.StoreFactory
import app.errors.ErrorStateViewModel
import app.home.channels.ChannelListFragment
import app.sync.ChatSyncer
import app.sync.ContextHolder
import app.ui.state.DayRenderer
import app.ui.state.DayRendererFactory
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import di.AppComponent
import image.loader.ContactImageLoader
import io.noties.markwon.Markwon
import kotlin.coroutines.CoroutineContext

/**
 * The share screen's Hilt base (as HiltBaseFragment is ChannelsFragment's): the fragment component, Hilt's view model
 * factory, and the channel list's and the share screen's members, injected on attach.
 */
abstract class BaseFragment : ChannelListFragment(), GeneratedComponentManager<Any> {
    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (injected) return
        injected = true
        val component = generatedComponent() as FragmentComponent
        val app = component.appComponent
        settingsFactory = component.activityComponent.settingsFactoryProvider.get() as SettingsFactory
        storeFactory = component.activityComponent.storeFactoryProvider.get() as StoreFactory
        repositoryFactory = component.activityComponent.repositoryFactoryProvider.get() as RepositoryFactory
        modelSyncer = app.chatSyncer.get() as ChatSyncer
        featureManager = app.createUserStore()
        (this as ShareReceiverFragment).shareToChannelClickedHandlerFactory = ShareToChannelClickedHandlerFactory(app.createChatStore(),
            AppComponent.newChatRepository(app), io.reactivex.rxjava3.schedulers.Schedulers.io(),
            app.errorHandlerProvider.get() as ErrorStateViewModel, app.ioCoroutineContextProvider.get() as CoroutineContext)
        shareReceiverChannelsAdapterFactory = ShareReceiverChannelsAdapterFactory(app.contactImageLoaderProvider.get() as ContactImageLoader,
            DayRenderer(app.dayRendererFactory.get() as DayRendererFactory, ContextHolder(context.applicationContext)),
            component.createLoginManager(), app.markwon.get() as Markwon)
    }
}

/** The channel list's binding of the fragment's view (its list under the name the screen reads). */
internal fun ShareReceiverFragment.requireBinding(): FragmentHomeChannelsBinding = binding

internal val FragmentHomeChannelsBinding.recyclerView get() = channelList
