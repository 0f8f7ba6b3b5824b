package sync

import android.app.Application
import android.content.Context
import app.content.actions.FeatureManager
import app.db.migration.SharedPrefsStorage
import app.di2.RetrofitProvider
import app.errorhandling.ErrorHandler
import app.errors.ErrorStateViewModel
import app.network.interceptors.CsrfCookieInterceptor
import app.session.SessionRepository
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import java.io.File
import app.sync.OnboardingCoordinator
import com.quaranix.messenger.android.io.adapter.NotificationTypeAdapter
import com.quaranix.messenger.android.io.api.OnboardApiInterface
import com.squareup.moshi.Moshi
import crash.CrashProxy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import okhttp3.FormBody
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.CompanyServer

/** After sign-in, onboarding reads the signed-in user from the company server and keeps what the app needs of it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnboardingCoordinatorTest {
    private val moshi = Moshi.Builder().add(NotificationTypeAdapter()).build()
    private val server = CompanyServer("tenant.test", moshi).start()
    private val ada = server.addUser("ada@tenant.test", "s3cret", "Ada", "King")

    @After
    fun stop() = server.stop()

    @Test
    fun onboardingStoresTheSignedInUser() {
        val context = RuntimeEnvironment.getApplication()
        val storage = SharedPrefsStorage(context.getSharedPreferences("ada", Context.MODE_PRIVATE), context.resources, moshi)
        storage.domain = "tenant.test"
        val crashProxy = object : CrashProxy {
            override fun logMessage(message: String) {}
            override fun logFailedRequest(path: String) {}
            override fun logException(throwable: Throwable) {}
        }
        val client = RetrofitProvider.createOkHttpClient(storage, moshi, crashProxy, "Engage").newBuilder()
            .addInterceptor(CsrfCookieInterceptor(storage, SessionRepository(PreferenceDataStoreFactory.create {
                File(context.filesDir, "ada.preferences_pb") }), Dispatchers.IO))
            .addInterceptor(server.reroute()).build()
        val form = FormBody.Builder().add("username", "ada@tenant.test").add("password", "s3cret").build()
        client.newCall(Request.Builder().url("https://tenant.test/f/login").post(form).build()).execute().close()
        storage.isLoggedIn = true
        val retrofit = RetrofitProvider.createRetrofit(moshi, Schedulers.trampoline()).client(client).build()
        val errors = mutableListOf<Throwable>()
        val coordinator = OnboardingCoordinator(RetrofitProvider.createApiInterface(moshi, Schedulers.trampoline(), client),
            retrofit.create(OnboardApiInterface::class.java), storage, Dispatchers.IO,
            ErrorStateViewModel(object : ErrorHandler { override fun handleError(throwable: Throwable) { errors += throwable } }),
            FeatureManager(storage))

        val done = CountDownLatch(1)
        coordinator.startOnboarding { done.countDown() }
        assertTrue(done.await(10, TimeUnit.SECONDS))
        assertEquals(emptyList<Throwable>(), errors)
        assertEquals(ada.id, storage.userId)
        assertEquals(setOf("USE_MESSAGING"), storage.globalPermissions)
        assertTrue(storage.hasToAgreeTerms)
    }
}
