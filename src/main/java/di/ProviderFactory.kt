package di

import android.content.Context
import app.db.migration.MessengerJsonCodec
import app.db.migration.SharedPrefsStorage
import app.di2.ApiThreadFactory
import app.di2.RetrofitProvider
import app.sync.CapabilityCache
import com.quaranix.messenger.android.feature.ImageLoaderViewModel
import com.quaranix.geiger.engage.android.R
import com.squareup.moshi.Moshi
import crash.CrashProxy
import dagger.internal.DoubleCheck
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors
import javax.inject.Provider
import okhttp3.OkHttpClient

/**
 * The singleton component's switching provider: [id] names the binding, [get] builds it from the
 * component's modules and its other providers (the component wraps each in its scoping check).
 * An id no case names fails, as a generated switching provider does.
 */
class ProviderFactory<T>(@JvmField val component: AppComponent, @JvmField val id: Int) : dagger.internal.Provider<T> {

    private fun context(): Context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder)

    @Suppress("UNCHECKED_CAST")
    override fun get(): T = when (id) {
        4 -> AppModule.provideServiceStarter(
            component.syncModule, context(), component.sharedPrefsStorageProvider.get() as SharedPrefsStorage)
        5 -> AppModule.provideSharedPrefsStorage(
            component.persistenceModule,
            AppModule.provideDefaultSharedPreferences(component.persistenceModule, context()),
            AppModule.provideResources(component.persistenceModule, context()),
            component.moshiProvider.get() as Moshi,
        )
        22 -> RetrofitProvider.createApiInterface(
            component.moshiProvider.get() as Moshi,
            component.schedulerProvider.get() as Scheduler,
            component.okHttpClient.get() as OkHttpClient,
        )
        42 -> Schedulers.from(Executors.newCachedThreadPool(ApiThreadFactory()))
        44 -> AppModule.provideStorageBackend(component.attachmentModule, context())
        57 -> AppModule.provideMimeTypeGuesser(component.attachmentModule)
        171 -> RetrofitProvider.createOkHttpClient(
            component.sharedPrefsStorageProvider.get() as SharedPrefsStorage,
            component.moshiProvider.get() as Moshi,
            component.crashProxy.get() as CrashProxy,
            context().getString(R.string.app_name),
        )
        172 -> MessengerJsonCodec().moshi
        173 -> AppModule.provideCrashlytics(component.analyticsModule)
        174 -> ImageLoaderViewModel(component.capabilityCacheProvider.get() as CapabilityCache)
        else -> throw AssertionError(id)
    } as T

    companion object {
        @JvmStatic fun memoizedEntry(graph: AppComponent, index: Int): Provider<Any> { return DoubleCheck.provider(ProviderFactory<Any>(graph, index)) }
    }
}
