package server

import android.app.Application
import android.os.Looper
import app.errorhandling.ErrorHandler
import app.errors.ErrorStateViewModel
import app.content.actions.FeatureManager
import app.sync.OnboardingCoordinator
import app.sync.OnboardingScope
import app.widget.TranslationRepositoryImpl
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.quaranix.messenger.android.io.model.receive.FeaturesResponse
import com.quaranix.messenger.android.io.model.receive.FeaturesResponseData
import com.quaranix.messenger.android.io.model.receive.SectionResponse
import com.squareup.moshi.Types
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import logging.CrashlyticsLog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import push.TenantDomainReporter
import standin.CompanyServer

/** After sign-in the app reads the tenant's settings, profile field groups, active languages and features into its preferences. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TenantSettingsTest {
    private val server = CompanyServer().start()

    @After
    fun stop() = server.stop()

    // crash reports are off (the tenant's switch): the SDK is never reached, so it needs no Firebase app
    private val crashLog = CrashlyticsLog(FirebaseCrashlytics::class.java.getDeclaredConstructor(CrashlyticsCore::class.java)
        .apply { isAccessible = true }.newInstance(null)).apply { enabled = false }
    private val errors = mutableListOf<Throwable>()
    private val errorState = ErrorStateViewModel(object : ErrorHandler { override fun handleError(throwable: Throwable) { errors += throwable } })

    /** Ada signs in on the web sign-in page; the app's client of her session. */
    private fun signIn(): AppClient {
        server.addUser("ada@tenant.test", "s3cret", "Ada", "King")
        return AppClient(server, crashProxy = crashLog).apply { signIn("s3cret") }
    }

    @Test
    fun settingsLoadStoresWhatTheTenantSets() {
        server.publicSettings = server.publicSettings.copy(passwordPattern = "^.{12,}$", defaultLanguage = "DE",
            mobileCrashReportActive = "false")
        server.activeLanguages = listOf("DE", "EN")
        server.profileGroups = listOf(SectionResponse("g1", "Contact", 0, false, emptyList()))
        val app = signIn()
        val storage = app.storage
        val scope = OnboardingScope(app.api, app.onboardApi, storage, TenantDomainReporter(crashLog), Dispatchers.IO,
            errorState,
            app.moshi.adapter(Types.newParameterizedType(List::class.java, SectionResponse::class.java)),
            TranslationRepositoryImpl(app.api, storage))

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
        val app = signIn()
        val storage = app.storage
        var analytics: Boolean? = null
        OnboardingCoordinator(app.api, app.onboardApi, storage, Dispatchers.IO, errorState, FeatureManager(storage))
            .refreshFeatures { analytics = it }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<Throwable>(), errors)
        assertEquals(true, analytics)
        assertEquals(true, storage.rxPreferences.booleanPref("engage_voice_messaging_enabled", false).get())
        assertEquals(false, storage.rxPreferences.booleanPref("key_bookmark", true).get())
    }
}
