package start

import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.RestrictionsManager
import android.content.pm.ProviderInfo
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.view.WindowManagerGlobal
import androidx.core.content.FileProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import app.core.ConfigLambda
import app.db.migration.SharedPrefsStorage
import app.di2.RetrofitProvider
import app.network.interceptors.CsrfCookieInterceptor
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.io.api.OnboardApiInterface
import com.squareup.moshi.Moshi
import crash.CrashProxy
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import di.AppComponent
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttp
import io.reactivex.Scheduler
import java.net.URL
import java.net.URLConnection
import java.net.URLStreamHandler
import okhttp3.OkHttpClient
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import standin.CompanyServer
import com.quaranix.messenger.android.KoinInitializer
import com.quaranix.messenger.android.feature.home.news.MediaPlaybackService
import com.quaranix.messenger.android.feature.main.MainActivity
import com.quaranix.messenger.android.feature.onboard.OnBoardingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The app starts as the first commit starts it: CoyoApplication.onCreate (the graph fills its fields, SQLCipher's
 * library loads, the workers are scheduled), then the launcher, which sends a fresh install (no domain, nobody signed
 * in) to onboarding.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.App::class)
class AppStartTest {
    /**
     * The manifest's Application; like a device, it gets the manifest's providers before its onCreate (Robolectric
     * creates none): Firebase's (the default FirebaseApp, from test options here: the project's google-services values
     * are not shipped), then Koin's. The graph's HTTP clients reach [server] (see [reroute]).
     */
    open class App : CoyoApplication() {
        /** The stand-in company server; a fresh install has no domain, so its start requests keep the placeholder host. */
        open val server: CompanyServer by lazy { CompanyServer("dev.workspace.example").start() }

        /** The singleton graph (built here ahead of onCreate, which then uses it). */
        val graph: AppComponent get() = generatedComponent() as AppComponent

        override fun attachBaseContext(base: Context) {
            super.attachBaseContext(base)
            // A user's Crashlytics opt-out, stored as setCrashlyticsCollectionEnabled(false) stores it: nothing is sent or fetched.
            getSharedPreferences("com.google.firebase.crashlytics", MODE_PRIVATE).edit().putBoolean("firebase_crashlytics_collection_enabled", false).commit()
            FirebaseApp.initializeApp(this, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("test").setProjectId("test").build())
            // Crashlytics' crash handler (just installed, process-wide) ends the JVM on any uncaught exception, an earlier test's stray one too: print it only
            Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
            KoinInitializer().attachInfo(this, ProviderInfo().apply { authority = "$packageName.koininitializer" })
            reroute()
        }

        /**
         * The graph's clients send [server]'s domain to it (CompanyServer.reroute, added last). Koin's Ktor client: a
         * definition over ConfigLambda 20's, set up as ConfigLambda 21 does. The Dagger graph's OkHttpClient (171) and
         * OnboardApiInterface (84, on RetrofitProvider's client with the onboarding's CsrfCookieInterceptor): its builder takes no
         * module a caller hands in and its providers build the clients in place, so their two provider fields are set
         * (reflection) to the same recipes with the reroute, before anything reads them.
         */
        private fun reroute() {
            loadKoinModules(module { single { HttpClient(OkHttp) {
                (ConfigLambda(21) as HttpClientConfig<*>.() -> Unit)(this); engine { addInterceptor(server.reroute()) } } } })
            val graph = graph
            val client = graph.okHttpClient
            graph.set("okHttpClient") { (client.get() as OkHttpClient).newBuilder().addInterceptor(server.reroute()).build() }
            graph.set("onboardApi") {
                RetrofitProvider.createRetrofit(graph.moshiProvider.get() as Moshi, graph.secondarySchedulerProvider.get() as Scheduler)
                    .client(RetrofitProvider.createOkHttpClient(graph.sharedPrefsStorageProvider.get() as SharedPrefsStorage,
                        graph.moshiProvider.get() as Moshi, graph.crashProxy.get() as CrashProxy, getString(R.string.app_name))
                        .newBuilder().addInterceptor(CsrfCookieInterceptor(graph.sharedPrefsStorageProvider.get() as SharedPrefsStorage,
                            modules.AppModule.provideLoginConfig(), graph.coroutineCtxProvider.get() as kotlin.coroutines.CoroutineContext))
                        .addInterceptor(server.reroute()).build())
                    .build().create(OnboardApiInterface::class.java)
            }
            // the podcast player's own HTTP stack (DefaultHttpDataSource: HttpURLConnection, not the graph's OkHttp) too
            System.getProperties()[URL_REROUTE] = java.util.function.Function<URL, URL?> { url -> url.takeIf { it.host in server.hosts }
                ?.let { URL("http", server.server.hostName, server.server.port, it.file) } }
        }

        /** The services the app binds: the media playback's (MainActivity binds it); a signed-in app binds the live socket's too. */
        open val boundServices: List<Class<out Service>> = listOf(MediaPlaybackService::class.java)

        private val services = ArrayList<ServiceController<out Service>>()

        /** What a device hands the launcher and Robolectric does not; call before opening MainActivity. */
        fun deviceServices() {
            // A device without managed restrictions hands an empty bundle; Robolectric's service hands null until set.
            shadowOf(getSystemService(RestrictionsManager::class.java)).setApplicationRestrictions(Bundle())
            for (type in boundServices) bind(type)
        }

        /** bindService reaches the service's onCreate and onBind on a device; Robolectric hands the binder registered here. */
        fun bind(type: Class<out Service>) {
            val service = Robolectric.buildService(type).create().also { services += it }.get()
            shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(Intent(this, type), ComponentName(this, type), service.onBind(Intent()))
        }

        /** Ends what the app started (call in @After): its windows, the services (the playback's media session id is process-wide), the stand-in, Koin, Firebase, its databases. */
        fun close() {
            // a device's process end takes its windows: left, their views' late work (an image loaded, a list updated) lays them out on the next test's main looper
            WindowManagerGlobal.getInstance().run { viewRootNames.forEach { removeView(getRootView(it), true) } }
            // unbound first, as the system does: the live socket's onUnbind disconnects it (it would go on reconnecting to the stopped stand-in)
            services.forEach { it.unbind().destroy() }
            server.stop()
            System.getProperties().remove(URL_REROUTE)
            GlobalContext.stopKoin()
            FirebaseApp.getInstance().delete()
            // a device's next app is a new process; here FileProvider's static roots (this app's data dir) would serve the next test's app
            (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
            // and this app's databases close with its process: left open, each test's stay in the JVM beside the next ones'
            (SQLiteDatabase::class.java.getDeclaredMethod("getActiveDatabases").apply { isAccessible = true }.invoke(null) as List<*>)
                .filterIsInstance<SQLiteDatabase>().filter { it.path.startsWith(getDatabasePath("coyo.db").parent!!) }.forEach { it.close() }
        }

        private fun AppComponent.set(field: String, recipe: () -> Any) = AppComponent::class.java.getField(field)
            .apply { isAccessible = true }.set(this, DoubleCheck.provider(Provider<Any> { recipe() }))

        /** A device's providers already see the Application as the app context; Robolectric sets it only after attach. */
        override fun getApplicationContext(): Context = super.getApplicationContext() ?: this

        private companion object {
            /** The system property that holds the running app's reroute of https URLs (the JVM's URL handlers are set once). */
            const val URL_REROUTE = "standin.urlReroute"

            /** An https URL made with the JVM's own handler, before the factory below takes over new ones. */
            val https = URL("https://localhost/")

            init {
                runCatching { URL.setURLStreamHandlerFactory { protocol -> if (protocol != "https") null else object : URLStreamHandler() {
                    @Suppress("UNCHECKED_CAST")
                    override fun openConnection(u: URL): URLConnection = (System.getProperties()[URL_REROUTE] as? java.util.function.Function<URL, URL?>)
                        ?.apply(u)?.openConnection() ?: URL(https, u.toExternalForm()).openConnection()
                } } }
            }
        }
    }

    @After
    fun stop() = (RuntimeEnvironment.getApplication() as App).close()

    @Test
    fun freshInstallOpensOnboarding() {
        val app = RuntimeEnvironment.getApplication() as App
        assertSame(app, CoyoApplication.instance)
        app.deviceServices()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        ShadowLooper.idleMainLooper()
        assertEquals(OnBoardingActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // the start's requests (a fresh install's go to the placeholder host) reached the stand-in
        assertTrue(app.server.server.requestCount > 0)
    }
}
