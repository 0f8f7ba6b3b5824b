package server

import android.app.Application
import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.db.migration.SharedPrefsStorage
import app.di2.RetrofitProvider
import app.errorhandling.ErrorHandler
import app.errors.ErrorStateViewModel
import app.feed.OnboardRepository
import app.network.interceptors.CsrfHeaderInterceptor
import app.session.SessionRepository
import com.quaranix.messenger.android.io.adapter.NotificationTypeAdapter
import com.quaranix.messenger.android.io.api.OnboardApiInterface
import com.squareup.moshi.Moshi
import crash.CrashProxy
import io.reactivex.schedulers.Schedulers
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.CompanyServer

/** Web sign-in through the app's CSRF interceptor and onboarding repository against the company server's stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebSignInTest {
    private val moshi = Moshi.Builder().add(NotificationTypeAdapter()).build()
    private val server = CompanyServer("tenant.test", moshi).start()
    private val ada = server.addUser("ada@tenant.test", "s3cret", "Ada", "King")

    @After
    fun stop() = server.stop()

    @Test
    fun signedInSessionTakesItsCsrfTokenAndPassesTheVersionCheck() {
        val context = RuntimeEnvironment.getApplication()
        val storage = SharedPrefsStorage(context.getSharedPreferences("ada", Context.MODE_PRIVATE), context.resources, moshi)
        storage.domain = "tenant.test"
        val crashProxy = object : CrashProxy {
            override fun logMessage(message: String) {}
            override fun logFailedRequest(path: String) {}
            override fun logException(throwable: Throwable) {}
        }
        val errors = mutableListOf<Throwable>()
        val errorState = ErrorStateViewModel(object : ErrorHandler { override fun handleError(throwable: Throwable) { errors += throwable } })
        lateinit var client: OkHttpClient
        val onboardApi = RetrofitProvider.createRetrofit(moshi, Schedulers.trampoline()).callFactory { client.newCall(it) }
            .build().create(OnboardApiInterface::class.java)
        client = RetrofitProvider.createOkHttpClient(storage, moshi, crashProxy, "Engage").newBuilder()
            .addInterceptor(CsrfHeaderInterceptor(storage, onboardApi, errorState, SessionRepository(
                PreferenceDataStoreFactory.create { File(context.filesDir, "ada.preferences_pb") }), Dispatchers.IO))
            .addInterceptor(server.reroute()).build()

        val form = FormBody.Builder().add("username", "ada@tenant.test").add("password", "s3cret").build()
        client.newCall(Request.Builder().url("https://tenant.test/f/login").post(form).build()).execute().close()
        val repository = OnboardRepository(onboardApi, storage)
        assertEquals(repository.loadCsrfToken().blockingGet().body()!!.token, storage.csrfToken)

        val device = """{"name":"test","token":"push-1"}""".toRequestBody("application/json".toMediaType())
        val register = Request.Builder().url("https://tenant.test/web/users/${ada.id}/pushappinstallations").post(device).build()
        assertEquals(201, client.newCall(register).execute().use { it.code })
        assertTrue(runBlocking { repository.isBackendVersionSupported() })
        assertEquals(40, storage.backendVersion?.major)
        assertEquals(emptyList<Throwable>(), errors)
    }
}
