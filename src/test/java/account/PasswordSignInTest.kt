package account

import android.app.Application
import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.db.migration.SharedPrefsStorage
import app.di2.RetrofitProvider
import app.feed.OnboardRepository
import app.network.interceptors.CsrfCookieInterceptor
import app.session.SessionRepository
import com.quaranix.messenger.android.io.adapter.NotificationTypeAdapter
import com.quaranix.messenger.android.io.api.OnboardApiInterface
import com.squareup.moshi.Moshi
import crash.CrashProxy
import io.reactivex.schedulers.Schedulers
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.HttpException
import standin.CompanyServer

/**
 * The password sign-in's server steps (OnboardRepository: CSRF token, then the user and password) through the
 * app's API client against the company server's stand-in: a wrong password is refused, the right one opens the
 * web session that the API then accepts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PasswordSignInTest {
    private val moshi = Moshi.Builder().add(NotificationTypeAdapter()).build()
    private val server = CompanyServer("tenant.test", moshi).start()
    private val ada = server.addUser("ada@tenant.test", "s3cret", "Ada", "King")

    @After
    fun stop() = server.stop()

    @Test
    fun aWrongPasswordIsRefusedAndTheRightOneOpensTheSession() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val storage = SharedPrefsStorage(context.getSharedPreferences("sign-in", Context.MODE_PRIVATE), context.resources, moshi)
        storage.domain = "tenant.test"
        val store = SessionRepository(PreferenceDataStoreFactory.create { File(context.filesDir, "sign-in.preferences_pb") })
        val crashProxy = object : CrashProxy {
            override fun logMessage(message: String) {}
            override fun logFailedRequest(path: String) {}
            override fun logException(throwable: Throwable) {}
        }
        val client = RetrofitProvider.createOkHttpClient(storage, moshi, crashProxy, "Engage").newBuilder()
            .addInterceptor(CsrfCookieInterceptor(storage, store, Dispatchers.IO))
            .addInterceptor(server.reroute())
            .build()
        val onboardApi = RetrofitProvider.createRetrofit(moshi, Schedulers.trampoline()).client(client).build()
            .create(OnboardApiInterface::class.java)
        val repository = OnboardRepository(onboardApi, storage)
        val api = RetrofitProvider.createApiInterface(moshi, Schedulers.trampoline(), client)

        assertEquals(true, repository.loadCsrfToken().blockingGet().body()!!.token.isNotEmpty())
        val refused = runCatching { repository.webLogin("ada@tenant.test", "guess").blockingGet() }.exceptionOrNull()
        assertEquals(401, (refused as HttpException).code())
        assertEquals(401, api.me().code())

        val account = repository.webLogin("ada@tenant.test", "s3cret").blockingGet()
        assertEquals("ada@tenant.test", account.email)
        assertEquals(ada.id, api.me().body()!!.id)
    }
}
