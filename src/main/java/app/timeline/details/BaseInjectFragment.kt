/*
 * Handles dependency injection for six kinds of fragment that share one base class. The
 * constructor's variant number picks which concrete fragment type `this` is cast to and which
 * fields are filled. On attach, the host Context is wrapped once with Hilt's fragment context
 * wrapper and cached in injectedContext. getContext then hands out that wrapper, and
 * onGetLayoutInflater clones the inflater around a fresh wrapper. injectMembers runs at most once
 * per instance, guarded by injected, and copies activity-level and application-level objects from
 * the generated component into the subclass's fields. Each attach must run super.onAttach, then
 * ensureContextWrapperN, then injectMembers, because the wrapper is built from super.getContext(),
 * which is only non-null after the host has attached.
 */
package app.timeline.details

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.webkit.CookieManager
import app.api.InvalidationTracker
import app.api.TranslationsRepository
import app.core.BaseUrlResolver
import app.db.migration.SharedPrefsStorage
import app.di.HolderFour
import app.di.FragmentComponent
import app.di.RepositoryFactory
import app.di.SettingsFactory
import app.di.StoreFactory
import dagger.hilt.internal.Preconditions as Checks
import dagger.hilt.android.internal.managers.FragmentComponentManager as FragmentContexts
import dagger.internal.Preconditions as ProvisionChecks
import app.errors.ErrorStateViewModel
import coil.ImageLoader
import io.noties.markwon.Markwon
import androidx.media3.exoplayer.ExoPlayer
import app.repository.RemoteRepository
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import app.sync.MimeTypeResolver
import app.webview.DownloadUrlChecker
import app.webview.JsBridge
import app.webview.WebViewDownloadListener
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import image.loader.ContactImageLoader
import kotlin.coroutines.CoroutineContext
import okhttp3.OkHttpClient

// Shared injecting base for several fragments; [variant] selects which concrete fragment is injected.
abstract class BaseInjectFragment(layoutRes: Int, val variant: Int) : BaseTimelineDetailsFragment(layoutRes) {
    /**
     * Hilt wrapper around the host Context. It is built on the first ensureContextWrapperN call
     * and is never reset in this class, so later getContext calls and later attaches reuse the
     * same instance.
     */
    var injectedContext: ContextWrapper? = null
    /**
     * Result of Hilt's FragmentGetContextFix flag check, taken when the wrapper is built. When
     * true, getContext keeps returning the cached wrapper after super.getContext() becomes null.
     * When false, getContext returns null once the fragment has no host. It stays false until a
     * wrapper exists.
     */
    var contextValid = false
    /**
     * Set at the start of injectMembers so each instance is injected at most once, even though
     * both onAttach overloads call injectMembers.
     */
    var injected = false

    /**
     * Returns null only when the fragment has no host Context and contextValid is false; otherwise
     * it makes sure the wrapper exists and returns it. All branches behave alike and differ only
     * in which ensure method they call. For example, variant 9 takes the else branch and calls
     * ensureContextWrapper5.
     */
    final override fun getContext(): Context? {
        return when (variant) {
            0 -> {
                // If super.getContext() is null but contextValid is true, a wrapper was already
                // built, since contextValid only turns true there. The ensure call then skips its
                // `!!` and the cached wrapper is returned.
                if (super.getContext() == null && !contextValid) null else {
                    ensureContextWrapper0()
                    injectedContext
                }
            }
            1 -> {
                if (super.getContext() == null && !contextValid) null else {
                    ensureContextWrapper1()
                    injectedContext
                }
            }
            2 -> {
                if (super.getContext() == null && !contextValid) null else {
                    ensureContextWrapper2()
                    injectedContext
                }
            }
            3 -> {
                if (super.getContext() == null && !contextValid) null else {
                    ensureContextWrapper3()
                    injectedContext
                }
            }
            4 -> {
                if (super.getContext() == null && !contextValid) null else {
                    ensureContextWrapper4()
                    injectedContext
                }
            }
            else -> {
                if (super.getContext() == null && !contextValid) null else {
                    ensureContextWrapper5()
                    injectedContext
                }
            }
        }
    }

    /**
     * Builds the wrapper only when none is cached. super.getContext() must be non-null at that
     * moment, otherwise the `!!` throws NullPointerException. contextValid is read from the flag
     * in the same step.
     */
    fun ensureContextWrapper0() {
        if (injectedContext == null) {
            injectedContext = FragmentContexts.createContextWrapper(super.getContext()!!, this)
            contextValid = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    fun ensureContextWrapper1() {
        if (injectedContext == null) {
            injectedContext = FragmentContexts.createContextWrapper(super.getContext()!!, this)
            contextValid = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    fun ensureContextWrapper2() {
        if (injectedContext == null) {
            injectedContext = FragmentContexts.createContextWrapper(super.getContext()!!, this)
            contextValid = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    fun ensureContextWrapper3() {
        if (injectedContext == null) {
            injectedContext = FragmentContexts.createContextWrapper(super.getContext()!!, this)
            contextValid = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    fun ensureContextWrapper4() {
        if (injectedContext == null) {
            injectedContext = FragmentContexts.createContextWrapper(super.getContext()!!, this)
            contextValid = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * Used by the else branches, so every variant other than 0 to 4 reaches this method.
     */
    fun ensureContextWrapper5() {
        if (injectedContext == null) {
            injectedContext = FragmentContexts.createContextWrapper(super.getContext()!!, this)
            contextValid = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * Activity overload. It calls super first so a host Context exists. It then refuses to
     * continue if a wrapper cached from an earlier attach belongs to a different Activity;
     * checkState throws IllegalStateException in that case. On a first attach injectedContext is
     * null and the check passes.
     */
    final override fun onAttach(activity: Activity) {
        when (variant) {
            0 -> {
                super.onAttach(activity)
                val contextWrapper = injectedContext
                // Example: if one fragment instance is attached to Activity A and later to
                // Activity B, the cached wrapper still resolves to A through findActivity. A is
                // not === B, so the check throws and injection is never reached.
                Checks.checkState(contextWrapper == null || FragmentContexts.findActivity(contextWrapper) === activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
                ensureContextWrapper0()
                // Does nothing if the Context overload has already injected this instance.
                injectMembers()
            }
            1 -> {
                super.onAttach(activity)
                val contextWrapper = injectedContext
                Checks.checkState(contextWrapper == null || FragmentContexts.findActivity(contextWrapper) === activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
                ensureContextWrapper1()
                injectMembers()
            }
            2 -> {
                super.onAttach(activity)
                val contextWrapper = injectedContext
                Checks.checkState(contextWrapper == null || FragmentContexts.findActivity(contextWrapper) === activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
                ensureContextWrapper2()
                injectMembers()
            }
            3 -> {
                super.onAttach(activity)
                val contextWrapper = injectedContext
                Checks.checkState(contextWrapper == null || FragmentContexts.findActivity(contextWrapper) === activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
                ensureContextWrapper3()
                injectMembers()
            }
            4 -> {
                super.onAttach(activity)
                val contextWrapper = injectedContext
                Checks.checkState(contextWrapper == null || FragmentContexts.findActivity(contextWrapper) === activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
                ensureContextWrapper4()
                injectMembers()
            }
            else -> {
                super.onAttach(activity)
                val contextWrapper = injectedContext
                Checks.checkState(contextWrapper == null || FragmentContexts.findActivity(contextWrapper) === activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
                ensureContextWrapper5()
                injectMembers()
            }
        }
    }

    /**
     * Context overload, left open so subclasses can extend it. It follows the same super, wrapper,
     * inject order as the Activity overload but has no different-Activity check.
     */
    override fun onAttach(context: Context) {
        when (variant) {
            0 -> {
                super.onAttach(context)
                ensureContextWrapper0()
                injectMembers()
            }
            1 -> {
                super.onAttach(context)
                ensureContextWrapper1()
                injectMembers()
            }
            2 -> {
                super.onAttach(context)
                ensureContextWrapper2()
                injectMembers()
            }
            3 -> {
                super.onAttach(context)
                ensureContextWrapper3()
                injectMembers()
            }
            4 -> {
                super.onAttach(context)
                ensureContextWrapper4()
                injectMembers()
            }
            else -> {
                super.onAttach(context)
                ensureContextWrapper5()
                injectMembers()
            }
        }
    }

    /**
     * Creates a new Hilt wrapper around the default inflater's context on every call instead of
     * reusing injectedContext. Views inflated through the returned inflater therefore see a
     * Context tied to this fragment. cloneInContext returns a copy, so the default inflater itself
     * is unchanged.
     */
    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        return when (variant) {
            0 -> {
                val defaultLayoutInflater = super.onGetLayoutInflater(savedInstanceState)
                defaultLayoutInflater.cloneInContext(FragmentContexts.createContextWrapper(defaultLayoutInflater, this))
            }
            1 -> {
                val defaultLayoutInflater = super.onGetLayoutInflater(savedInstanceState)
                defaultLayoutInflater.cloneInContext(FragmentContexts.createContextWrapper(defaultLayoutInflater, this))
            }
            2 -> {
                val defaultLayoutInflater = super.onGetLayoutInflater(savedInstanceState)
                defaultLayoutInflater.cloneInContext(FragmentContexts.createContextWrapper(defaultLayoutInflater, this))
            }
            3 -> {
                val defaultLayoutInflater = super.onGetLayoutInflater(savedInstanceState)
                defaultLayoutInflater.cloneInContext(FragmentContexts.createContextWrapper(defaultLayoutInflater, this))
            }
            4 -> {
                val defaultLayoutInflater = super.onGetLayoutInflater(savedInstanceState)
                defaultLayoutInflater.cloneInContext(FragmentContexts.createContextWrapper(defaultLayoutInflater, this))
            }
            else -> {
                val defaultLayoutInflater = super.onGetLayoutInflater(savedInstanceState)
                defaultLayoutInflater.cloneInContext(FragmentContexts.createContextWrapper(defaultLayoutInflater, this))
            }
        }
    }

    /**
     * Fills the concrete subclass's injected fields. injected is set before any provider or cast
     * runs, so if one throws part-way, later calls do nothing and the remaining fields stay unset.
     */
    final override fun injectMembers() {
        if (!injected) {
            injected = true
            // The variant picks both the injector type and the subclass cast. A subclass passing a
            // variant that does not match its own class gets a ClassCastException on the cast.
            // TimelineSharedPageFragment, for example, passes 2 and is cast in branch 2.
            when (variant) {
                0 -> {
                    // Variant 0: TimelineDetailsFragment2. Besides the common fields it also
                    // receives translationsRepository, as variant 3 does.
                    val hiltComponentManager = generatedComponent() as TimelineDetailsFragment2Injector
                    val fragment = this as TimelineDetailsFragment2
                    val viewModelComponent = hiltComponentManager as FragmentComponent

                    // The three factories come from the activity-level component, reached through
                    // the fragment component. The fields after them come from the
                    // application-level component.
                    val activityComponent = viewModelComponent.activityComponent
                    // Each get() result is cast to the field's declared type. A provider bound to
                    // a different type fails here with ClassCastException.
                    fragment.settingsFactory = activityComponent.settingsFactoryProvider.get() as SettingsFactory
                    fragment.storeFactory = activityComponent.storeFactoryProvider.get() as StoreFactory
                    fragment.repositoryFactory = activityComponent.repositoryFactoryProvider.get() as RepositoryFactory

                    val appComponent = viewModelComponent.appComponent
                    fragment.sharedPrefsStorage = appComponent.sharedPrefsStorageProvider.get() as SharedPrefsStorage
                    appComponent.webConfig.get()
                    fragment.cookieManager = appComponent.cookieManager.get() as CookieManager
                    appComponent.invalidationTrackerProvider.get() as InvalidationTracker
                    fragment.downloadListener = appComponent.downloadListener.get() as WebViewDownloadListener
                    fragment.jsBridge = appComponent.jsBridge.get() as JsBridge
                    // featureManager is produced by a method call on the component rather than
                    // through a provider's get().
                    fragment.featureManager = appComponent.createUserStore()
                    fragment.downloadUrlChecker = appComponent.downloadUrlChecker.get() as DownloadUrlChecker
                    // The only field taken from a provider on the fragment component itself rather
                    // than from its activity or application parent.
                    fragment.webViewOverrideUrlDelegateFactory = viewModelComponent.provider1.get() as HolderFour
                    fragment.markwon = appComponent.markwon.get() as Markwon
                    fragment.imageLoader = appComponent.contactImageLoaderProvider.get() as ContactImageLoader
                    fragment.baseUrlResolver = appComponent.baseUrlResolverProvider.get() as BaseUrlResolver
                    fragment.coilImageLoader = appComponent.coilImageLoader.get() as ImageLoader
                    fragment.errorHandler = appComponent.errorHandlerProvider.get() as ErrorStateViewModel
                    fragment.translationsRepository = appComponent.translationsRepositoryProvider.get() as TranslationsRepository
                }
                1 -> {
                    // Variant 1: SharedEventDetailsFragment. It gets the same fields as variant 0
                    // except translationsRepository.
                    val hiltComponentManager = generatedComponent() as SharedEventDetailsFragmentInjector
                    val fragment = this as SharedEventDetailsFragment
                    val viewModelComponent = hiltComponentManager as FragmentComponent

                    val activityComponent = viewModelComponent.activityComponent
                    fragment.settingsFactory = activityComponent.settingsFactoryProvider.get() as SettingsFactory
                    fragment.storeFactory = activityComponent.storeFactoryProvider.get() as StoreFactory
                    fragment.repositoryFactory = activityComponent.repositoryFactoryProvider.get() as RepositoryFactory

                    val appComponent = viewModelComponent.appComponent
                    fragment.sharedPrefsStorage = appComponent.sharedPrefsStorageProvider.get() as SharedPrefsStorage
                    appComponent.webConfig.get()
                    fragment.cookieManager = appComponent.cookieManager.get() as CookieManager
                    appComponent.invalidationTrackerProvider.get() as InvalidationTracker
                    fragment.downloadListener = appComponent.downloadListener.get() as WebViewDownloadListener
                    fragment.jsBridge = appComponent.jsBridge.get() as JsBridge
                    fragment.featureManager = appComponent.createUserStore()
                    fragment.downloadUrlChecker = appComponent.downloadUrlChecker.get() as DownloadUrlChecker
                    fragment.webViewOverrideUrlDelegateFactory = viewModelComponent.provider1.get() as HolderFour
                    fragment.markwon = appComponent.markwon.get() as Markwon
                    fragment.imageLoader = appComponent.contactImageLoaderProvider.get() as ContactImageLoader
                    fragment.baseUrlResolver = appComponent.baseUrlResolverProvider.get() as BaseUrlResolver
                    fragment.coilImageLoader = appComponent.coilImageLoader.get() as ImageLoader
                    fragment.errorHandler = appComponent.errorHandlerProvider.get() as ErrorStateViewModel
                }
                2 -> {
                    // Variant 2: TimelineSharedPageFragment, with the same field set as variant 1.
                    val hiltComponentManager = generatedComponent() as TimelineSharedPageFragmentInjector
                    val fragment = this as TimelineSharedPageFragment
                    val viewModelComponent = hiltComponentManager as FragmentComponent

                    val activityComponent = viewModelComponent.activityComponent
                    fragment.settingsFactory = activityComponent.settingsFactoryProvider.get() as SettingsFactory
                    fragment.storeFactory = activityComponent.storeFactoryProvider.get() as StoreFactory
                    fragment.repositoryFactory = activityComponent.repositoryFactoryProvider.get() as RepositoryFactory

                    val appComponent = viewModelComponent.appComponent
                    fragment.sharedPrefsStorage = appComponent.sharedPrefsStorageProvider.get() as SharedPrefsStorage
                    appComponent.webConfig.get()
                    fragment.cookieManager = appComponent.cookieManager.get() as CookieManager
                    appComponent.invalidationTrackerProvider.get() as InvalidationTracker
                    fragment.downloadListener = appComponent.downloadListener.get() as WebViewDownloadListener
                    fragment.jsBridge = appComponent.jsBridge.get() as JsBridge
                    fragment.featureManager = appComponent.createUserStore()
                    fragment.downloadUrlChecker = appComponent.downloadUrlChecker.get() as DownloadUrlChecker
                    fragment.webViewOverrideUrlDelegateFactory = viewModelComponent.provider1.get() as HolderFour
                    fragment.markwon = appComponent.markwon.get() as Markwon
                    fragment.imageLoader = appComponent.contactImageLoaderProvider.get() as ContactImageLoader
                    fragment.baseUrlResolver = appComponent.baseUrlResolverProvider.get() as BaseUrlResolver
                    fragment.coilImageLoader = appComponent.coilImageLoader.get() as ImageLoader
                    fragment.errorHandler = appComponent.errorHandlerProvider.get() as ErrorStateViewModel
                }
                3 -> {
                    // Variant 3: SharedPostFragment, with the same field set as variant 0,
                    // including translationsRepository.
                    val hiltComponentManager = generatedComponent() as SharedPostFragmentInjector
                    val fragment = this as SharedPostFragment
                    val viewModelComponent = hiltComponentManager as FragmentComponent

                    val activityComponent = viewModelComponent.activityComponent
                    fragment.settingsFactory = activityComponent.settingsFactoryProvider.get() as SettingsFactory
                    fragment.storeFactory = activityComponent.storeFactoryProvider.get() as StoreFactory
                    fragment.repositoryFactory = activityComponent.repositoryFactoryProvider.get() as RepositoryFactory

                    val appComponent = viewModelComponent.appComponent
                    fragment.sharedPrefsStorage = appComponent.sharedPrefsStorageProvider.get() as SharedPrefsStorage
                    appComponent.webConfig.get()
                    fragment.cookieManager = appComponent.cookieManager.get() as CookieManager
                    appComponent.invalidationTrackerProvider.get() as InvalidationTracker
                    fragment.downloadListener = appComponent.downloadListener.get() as WebViewDownloadListener
                    fragment.jsBridge = appComponent.jsBridge.get() as JsBridge
                    fragment.featureManager = appComponent.createUserStore()
                    fragment.downloadUrlChecker = appComponent.downloadUrlChecker.get() as DownloadUrlChecker
                    fragment.webViewOverrideUrlDelegateFactory = viewModelComponent.provider1.get() as HolderFour
                    fragment.markwon = appComponent.markwon.get() as Markwon
                    fragment.imageLoader = appComponent.contactImageLoaderProvider.get() as ContactImageLoader
                    fragment.baseUrlResolver = appComponent.baseUrlResolverProvider.get() as BaseUrlResolver
                    fragment.coilImageLoader = appComponent.coilImageLoader.get() as ImageLoader
                    fragment.errorHandler = appComponent.errorHandlerProvider.get() as ErrorStateViewModel
                    fragment.translationsRepository = appComponent.translationsRepositoryProvider.get() as TranslationsRepository
                }
                4 -> {
                    // Variant 4: SharedWikiFragment, with the same field set as variants 1 and 2.
                    val hiltComponentManager = generatedComponent() as SharedWikiFragmentInjector
                    val fragment = this as SharedWikiFragment
                    val viewModelComponent = hiltComponentManager as FragmentComponent

                    val activityComponent = viewModelComponent.activityComponent
                    fragment.settingsFactory = activityComponent.settingsFactoryProvider.get() as SettingsFactory
                    fragment.storeFactory = activityComponent.storeFactoryProvider.get() as StoreFactory
                    fragment.repositoryFactory = activityComponent.repositoryFactoryProvider.get() as RepositoryFactory

                    val appComponent = viewModelComponent.appComponent
                    fragment.sharedPrefsStorage = appComponent.sharedPrefsStorageProvider.get() as SharedPrefsStorage
                    appComponent.webConfig.get()
                    fragment.cookieManager = appComponent.cookieManager.get() as CookieManager
                    appComponent.invalidationTrackerProvider.get() as InvalidationTracker
                    fragment.downloadListener = appComponent.downloadListener.get() as WebViewDownloadListener
                    fragment.jsBridge = appComponent.jsBridge.get() as JsBridge
                    fragment.featureManager = appComponent.createUserStore()
                    fragment.downloadUrlChecker = appComponent.downloadUrlChecker.get() as DownloadUrlChecker
                    fragment.webViewOverrideUrlDelegateFactory = viewModelComponent.provider1.get() as HolderFour
                    fragment.markwon = appComponent.markwon.get() as Markwon
                    fragment.imageLoader = appComponent.contactImageLoaderProvider.get() as ContactImageLoader
                    fragment.baseUrlResolver = appComponent.baseUrlResolverProvider.get() as BaseUrlResolver
                    fragment.coilImageLoader = appComponent.coilImageLoader.get() as ImageLoader
                    fragment.errorHandler = appComponent.errorHandlerProvider.get() as ErrorStateViewModel
                }
                else -> {
                    // Any other variant: TimelineDetailsFragment. It receives the common fields
                    // plus mimeTypeGuesser, then continues to the extra setup below.
                    val hiltComponentManager = generatedComponent() as TimelineDetailsFragmentInjector
                    val fragment = this as TimelineDetailsFragment
                    val viewModelComponent = hiltComponentManager as FragmentComponent

                    val activityComponent = viewModelComponent.activityComponent
                    fragment.settingsFactory = activityComponent.settingsFactoryProvider.get() as SettingsFactory
                    fragment.storeFactory = activityComponent.storeFactoryProvider.get() as StoreFactory
                    fragment.repositoryFactory = activityComponent.repositoryFactoryProvider.get() as RepositoryFactory

                    val appComponent = viewModelComponent.appComponent
                    fragment.sharedPrefsStorage = appComponent.sharedPrefsStorageProvider.get() as SharedPrefsStorage
                    appComponent.webConfig.get()
                    fragment.cookieManager = appComponent.cookieManager.get() as CookieManager
                    appComponent.invalidationTrackerProvider.get() as InvalidationTracker
                    fragment.downloadListener = appComponent.downloadListener.get() as WebViewDownloadListener
                    fragment.jsBridge = appComponent.jsBridge.get() as JsBridge
                    fragment.featureManager = appComponent.createUserStore()
                    fragment.downloadUrlChecker = appComponent.downloadUrlChecker.get() as DownloadUrlChecker
                    fragment.webViewOverrideUrlDelegateFactory = viewModelComponent.provider1.get() as HolderFour
                    fragment.markwon = appComponent.markwon.get() as Markwon
                    fragment.imageLoader = appComponent.contactImageLoaderProvider.get() as ContactImageLoader
                    fragment.baseUrlResolver = appComponent.baseUrlResolverProvider.get() as BaseUrlResolver
                    fragment.coilImageLoader = appComponent.coilImageLoader.get() as ImageLoader
                    fragment.errorHandler = appComponent.errorHandlerProvider.get() as ErrorStateViewModel
                    fragment.mimeTypeGuesser = appComponent.mimeTypeGuesser.get() as MimeTypeResolver
                    RemoteRepository(
                        appComponent.baseUrlResolverProvider.get() as BaseUrlResolver,
                        appComponent.coroutineContextProvider.get() as CoroutineContext,
                        appComponent.okHttpClient.get() as OkHttpClient,
                        appComponent.coyoApiInterfaceProvider.get() as CoyoApiInterface
                    )
                    // Resolves the Application from the application context held by the app
                    // component. checkNotNull throws if none is found, before the player builder
                    // is created.
                    val application = dagger.hilt.android.internal.Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextHolder))
                    ProvisionChecks.checkNotNull(application)
                    // Builds a player once; a builder may only be built a single time.
                    val playerBuilder = ExoPlayer.Builder(application)
                    // Fails if this builder was already built.
                    playerBuilder.build().release()
                }
            }
        }
    }
}
