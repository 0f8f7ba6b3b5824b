package server

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.db.migration.SharedPrefsStorage
import app.di2.RetrofitProvider
import app.network.interceptors.CsrfCookieInterceptor
import app.remote.ApiService
import app.session.SessionRepository
import com.quaranix.messenger.android.io.adapter.NotificationTypeAdapter
import com.quaranix.messenger.android.io.adapter.TargetTypeEnumAdapter
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.api.OnboardApiInterface
import com.squareup.moshi.Moshi
import crash.CrashProxy
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import io.reactivex.schedulers.Schedulers
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import okhttp3.FormBody
import okhttp3.Request
import org.robolectric.RuntimeEnvironment
import standin.CompanyServer

/**
 * The stand-in tests' shared setup: the app's HTTP client as RetrofitProvider builds it, with the app's session-cookie
 * interceptor and [login]'s preferences, reaching [server] as the domain given at sign-in.
 */
class AppClient(
    private val server: CompanyServer,
    private val login: String = "ada@tenant.test",
    crashProxy: CrashProxy = object : CrashProxy {
        override fun logMessage(message: String) {}
        override fun logFailedRequest(path: String) {}
        override fun logException(throwable: Throwable) {}
    },
) {
    val moshi: Moshi = Moshi.Builder().add(NotificationTypeAdapter()).add(TargetTypeEnumAdapter()).build()
    private val context = RuntimeEnvironment.getApplication()
    val storage = SharedPrefsStorage(context.getSharedPreferences(login, Context.MODE_PRIVATE), context.resources, moshi)
        .apply { domain = server.domain }
    /** The Ktor side's session store; the app's CsrfCookieInterceptor fills it at sign-in ([awaitSession]). */
    val session = SessionRepository(PreferenceDataStoreFactory.create { File(context.filesDir, "$login.preferences_pb") })
    val client = RetrofitProvider.createOkHttpClient(storage, moshi, crashProxy, "Engage").newBuilder()
        .addInterceptor(CsrfCookieInterceptor(storage, session, Dispatchers.IO))
        .addInterceptor(server.reroute()).build()
    val api: CoyoApiInterface = RetrofitProvider.createApiInterface(moshi, Schedulers.trampoline(), client)
    val onboardApi: OnboardApiInterface = RetrofitProvider.createRetrofit(moshi, Schedulers.trampoline()).client(client)
        .build().create(OnboardApiInterface::class.java)

    /** The app's Ktor ApiService; its client set up as ConfigLambda(21/22/24) does (a file out of the build), reaching [server]. */
    val apiService by lazy {
        ApiService(HttpClient(OkHttp) {
            expectSuccess = true
            install(ContentNegotiation) { json(Json { isLenient = true; ignoreUnknownKeys = true }) }
            engine { addInterceptor(server.reroute()) }
        }, session)
    }

    /** Waits until the sign-in's session cookie is in [session] (the interceptor saves it in the background). A read
     *  that meets the store's first write can fail with FileNotFoundException (DataStore's read/first-write race): poll on. */
    suspend fun awaitSession() = withTimeout(30_000) {
        while (runCatching { session.getCookies() }.getOrNull().isNullOrEmpty()) delay(10)
    }

    /** Posts the web sign-in form as the app's WebView does; the page's status (200: signed in). */
    fun signIn(password: String): Int = client.newCall(Request.Builder().url("https://${storage.domain}/f/login")
        .post(FormBody.Builder().add("username", login).add("password", password).build()).build()).execute()
        .use { it.code }.also { storage.isLoggedIn = it == 200 }
}
