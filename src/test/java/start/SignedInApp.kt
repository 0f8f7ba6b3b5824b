package start

import android.content.Context
import app.db.migration.SharedPrefsStorage
import app.session.SessionRepository
import app.sync.OnboardingCoordinator
import app.session.SharedDataStore
import com.quaranix.messenger.android.io.model.receive.ContactResponse
import com.quaranix.messenger.android.io.network.WebSocketService
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import standin.CompanyServer

/**
 * The shared signed-in set-up for screen tests: the manifest's Application as [AppStartTest.App] starts it (the graph's
 * OkHttpClient and Koin's Ktor client reach [server]), with [user] signed in to the stand-in server before the app starts,
 * as after a sign-in on an earlier run: the graph's SharedPrefsStorage ([prefs]) holds the stand-in's domain, the user id
 * and isLoggedIn; the session cookie is where the app keeps it (the graph's client stores the sign-in page's cookie and
 * CSRF token in [prefs], CsrfHeaderInterceptor; Koin's session store holds them for the Ktor side).
 *
 * Use: `@Config(application = SignedInApp::class)`, `val app = SignedInApp.get()`; add what the screen shows to
 * `app.server`, open the screen, and stop the server in `@After` as AppStartTest does.
 */
open class SignedInApp : AppStartTest.App() {
    override val server: CompanyServer by lazy { CompanyServer().start().also(::prepare) }

    /** What the tenant holds before the app starts (features, users, content): a test's App subclass overrides it. */
    open fun prepare(server: CompanyServer) {}

    override val boundServices = super.boundServices + WebSocketService::class.java

    /** The signed-in user (ada@tenant.test). */
    lateinit var user: ContactResponse

    val prefs: SharedPrefsStorage get() = graph.sharedPrefsStorageProvider.get() as SharedPrefsStorage

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        user = server.addUser(LOGIN, PASSWORD, "Ada", "Lovelace")
        prefs.domain = server.domain
        // the web sign-in page's form, posted through the graph's client as the sign-in WebView posts it
        val form = FormBody.Builder().add("username", LOGIN).add("password", PASSWORD).build()
        (graph.okHttpClient.get() as OkHttpClient).newCall(Request.Builder().url("https://${server.domain}/f/login").post(form).build())
            .execute().use { check(it.code == 200) { "sign-in: ${it.code}" } }
        prefs.userId = user.id
        prefs.isLoggedIn = true
        runBlocking {
            val session = GlobalContext.get().get<SharedDataStore>() as SessionRepository
            // the interceptor saves the session in the background (cookies last); then it is saved with the user, as sign-in does
            withTimeout(30_000) { while (runCatching { session.getCookies() }.getOrNull().isNullOrEmpty()) delay(10) }
            session.saveSession(prefs.domain, prefs.accessToken, prefs.csrfToken, prefs.cookies.joinToString("; "), prefs.userId, prefs.isApiContext)
            // the user's permissions and the tenant's features, as the app's start loads them (stored on an earlier run)
            val coordinator = graph.permissionManager.get() as OnboardingCoordinator
            coordinator.loadPermissionsFromServer()
            coordinator.refreshFeatures {}
        }
    }

    companion object {
        const val LOGIN = "ada@tenant.test"
        const val PASSWORD = "correct horse"

        fun get() = RuntimeEnvironment.getApplication() as SignedInApp
    }
}
