package server

import android.app.Application
import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.db.migration.SharedPrefsStorage
import app.di2.RetrofitProvider
import app.errorhandling.ErrorHandler
import app.errors.ErrorStateViewModel
import app.network.interceptors.CsrfCookieInterceptor
import app.session.SessionRepository
import app.sync.OnboardingScope
import app.widget.TranslationRepositoryImpl
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.quaranix.messenger.android.io.adapter.NotificationTypeAdapter
import com.quaranix.messenger.android.io.api.OnboardApiInterface
import com.quaranix.messenger.android.io.model.receive.SectionResponse
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import io.reactivex.schedulers.Schedulers
import java.io.File
import kotlinx.coroutines.Dispatchers
import logging.CrashlyticsLog
import okhttp3.FormBody
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import push.TenantDomainReporter
import standin.CompanyServer

/** After sign-in the app reads the tenant's settings, profile field groups and active languages into its preferences. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TenantSettingsTest {
    private val moshi = Moshi.Builder().add(NotificationTypeAdapter()).build()
    private val server = CompanyServer("tenant.test", moshi).start()

    @After
    fun stop() = server.stop()

    @Test
    fun settingsLoadStoresWhatTheTenantSets() {
        server.addUser("ada@tenant.test", "s3cret", "Ada", "King")
        server.publicSettings = server.publicSettings.copy(passwordPattern = "^.{12,}$", defaultLanguage = "DE",
            mobileCrashReportActive = "false")
        server.activeLanguages = listOf("DE", "EN")
        server.profileGroups = listOf(SectionResponse("g1", "Contact", 0, false, emptyList()))
        val context = RuntimeEnvironment.getApplication()
        val storage = SharedPrefsStorage(context.getSharedPreferences("ada", Context.MODE_PRIVATE), context.resources, moshi)
        storage.domain = "tenant.test"
        // crash reports are off (the tenant's switch): the SDK is never reached, so it needs no Firebase app
        val crashlytics = FirebaseCrashlytics::class.java.getDeclaredConstructor(CrashlyticsCore::class.java)
            .apply { isAccessible = true }.newInstance(null)
        val crashLog = CrashlyticsLog(crashlytics).apply { enabled = false }
        val client = RetrofitProvider.createOkHttpClient(storage, moshi, crashLog, "Engage").newBuilder()
            .addInterceptor(CsrfCookieInterceptor(storage, SessionRepository(PreferenceDataStoreFactory.create {
                File(context.filesDir, "ada.preferences_pb") }), Dispatchers.IO))
            .addInterceptor(server.reroute()).build()
        val form = FormBody.Builder().add("username", "ada@tenant.test").add("password", "s3cret").build()
        client.newCall(Request.Builder().url("https://tenant.test/f/login").post(form).build()).execute().close()
        storage.isLoggedIn = true
        val api = RetrofitProvider.createApiInterface(moshi, Schedulers.trampoline(), client)
        val onboardApi = RetrofitProvider.createRetrofit(moshi, Schedulers.trampoline()).client(client).build()
            .create(OnboardApiInterface::class.java)
        val errors = mutableListOf<Throwable>()
        val scope = OnboardingScope(api, onboardApi, storage, TenantDomainReporter(crashLog), Dispatchers.IO,
            ErrorStateViewModel(object : ErrorHandler { override fun handleError(throwable: Throwable) { errors += throwable } }),
            moshi.adapter(Types.newParameterizedType(List::class.java, SectionResponse::class.java)),
            TranslationRepositoryImpl(api, storage))

        scope.loadSettings().blockingGet()
        assertEquals(emptyList<Throwable>(), errors)
        assertEquals("DE", storage.defaultLanguage)
        assertEquals("^.{12,}$", storage.rxPreferences.stringPref("key_password_pattern", "").get())
        assertEquals(setOf("DE", "EN"), storage.activeLanguages.toSet())
        assertEquals("g1", Regex("\"id\":\"(\\w+)\"").find(storage.profileFields)?.groupValues?.get(1))
    }
}
