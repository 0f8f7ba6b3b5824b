package server

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.db.migration.SharedPrefsStorage
import app.di2.RetrofitProvider
import app.errorhandling.ErrorHandler
import app.errors.ErrorStateViewModel
import app.network.interceptors.CsrfCookieInterceptor
import app.session.SessionRepository
import app.content.actions.FeatureManager
import app.sync.OnboardingCoordinator
import app.sync.OnboardingScope
import app.widget.TranslationRepositoryImpl
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.quaranix.messenger.android.io.adapter.NotificationTypeAdapter
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.api.OnboardApiInterface
import com.quaranix.messenger.android.io.model.receive.FeaturesResponse
import com.quaranix.messenger.android.io.model.receive.FeaturesResponseData
import com.quaranix.messenger.android.io.model.receive.SectionResponse
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import io.reactivex.schedulers.Schedulers
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import logging.CrashlyticsLog
import okhttp3.FormBody
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import push.TenantDomainReporter
import standin.CompanyServer

/** After sign-in the app reads the tenant's settings, profile field groups, active languages and features into its preferences. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TenantSettingsTest {
    private val moshi = Moshi.Builder().add(NotificationTypeAdapter()).build()
    private val server = CompanyServer("tenant.test", moshi).start()

    @After
    fun stop() = server.stop()

    private val context = RuntimeEnvironment.getApplication()
    private val storage = SharedPrefsStorage(context.getSharedPreferences("ada", Context.MODE_PRIVATE), context.resources, moshi)
    // crash reports are off (the tenant's switch): the SDK is never reached, so it needs no Firebase app
    private val crashLog = CrashlyticsLog(FirebaseCrashlytics::class.java.getDeclaredConstructor(CrashlyticsCore::class.java)
        .apply { isAccessible = true }.newInstance(null)).apply { enabled = false }
    private val errors = mutableListOf<Throwable>()
    private val errorState = ErrorStateViewModel(object : ErrorHandler { override fun handleError(throwable: Throwable) { errors += throwable } })

    /** Ada signs in on the web sign-in page; the app's API clients of her session. */
    private fun signIn(): Pair<CoyoApiInterface, OnboardApiInterface> {
        server.addUser("ada@tenant.test", "s3cret", "Ada", "King")
        storage.domain = "tenant.test"
        val client = RetrofitProvider.createOkHttpClient(storage, moshi, crashLog, "Engage").newBuilder()
            .addInterceptor(CsrfCookieInterceptor(storage, SessionRepository(PreferenceDataStoreFactory.create {
                File(context.filesDir, "ada.preferences_pb") }), Dispatchers.IO))
            .addInterceptor(server.reroute()).build()
        val form = FormBody.Builder().add("username", "ada@tenant.test").add("password", "s3cret").build()
        client.newCall(Request.Builder().url("https://tenant.test/f/login").post(form).build()).execute().close()
        storage.isLoggedIn = true
        return RetrofitProvider.createApiInterface(moshi, Schedulers.trampoline(), client) to
            RetrofitProvider.createRetrofit(moshi, Schedulers.trampoline()).client(client).build().create(OnboardApiInterface::class.java)
    }

    @Test
    fun settingsLoadStoresWhatTheTenantSets() {
        server.publicSettings = server.publicSettings.copy(passwordPattern = "^.{12,}$", defaultLanguage = "DE",
            mobileCrashReportActive = "false")
        server.activeLanguages = listOf("DE", "EN")
        server.profileGroups = listOf(SectionResponse("g1", "Contact", 0, false, emptyList()))
        val (api, onboardApi) = signIn()
        val scope = OnboardingScope(api, onboardApi, storage, TenantDomainReporter(crashLog), Dispatchers.IO,
            errorState,
            moshi.adapter(Types.newParameterizedType(List::class.java, SectionResponse::class.java)),
            TranslationRepositoryImpl(api, storage))

        scope.loadSettings().blockingGet()
        assertEquals(emptyList<Throwable>(), errors)
        assertEquals("DE", storage.defaultLanguage)
        assertEquals("^.{12,}$", storage.rxPreferences.stringPref("key_password_pattern", "").get())
        assertEquals(setOf("DE", "EN"), storage.activeLanguages.toSet())
        assertEquals("g1", Regex("\"id\":\"(\\w+)\"").find(storage.profileFields)?.groupValues?.get(1))
    }

    @Test
    fun featuresRefreshStoresTheTenantsFeatures() = runBlocking {
        server.features = FeaturesResponse(analytics = FeaturesResponseData(true, FeaturesResponseData.States(true, true)),
            voiceMessaging = FeaturesResponseData(available = true))
        val (api, onboardApi) = signIn()
        var analytics: Boolean? = null
        OnboardingCoordinator(api, onboardApi, storage, Dispatchers.IO, errorState, FeatureManager(storage))
            .refreshFeatures { analytics = it }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<Throwable>(), errors)
        assertEquals(true, analytics)
        assertEquals(true, storage.rxPreferences.booleanPref("engage_voice_messaging_enabled", false).get())
        assertEquals(false, storage.rxPreferences.booleanPref("key_bookmark", true).get())
    }
}
