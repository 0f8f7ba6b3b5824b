package start

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.RestrictionsManager
import android.content.pm.ProviderInfo
import android.os.Bundle
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.KoinInitializer
import com.quaranix.messenger.android.feature.home.news.MediaPlaybackService
import com.quaranix.messenger.android.feature.main.MainActivity
import com.quaranix.messenger.android.feature.onboard.OnBoardingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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
     * are not shipped), then Koin's.
     */
    class App : CoyoApplication() {
        override fun attachBaseContext(base: Context) {
            super.attachBaseContext(base)
            // A user's Crashlytics opt-out, stored as setCrashlyticsCollectionEnabled(false) stores it: nothing is sent or fetched.
            getSharedPreferences("com.google.firebase.crashlytics", MODE_PRIVATE).edit().putBoolean("firebase_crashlytics_collection_enabled", false).commit()
            FirebaseApp.initializeApp(this, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("test").setProjectId("test").build())
            KoinInitializer().attachInfo(this, ProviderInfo().apply { authority = "$packageName.koininitializer" })
        }

        /** A device's providers already see the Application as the app context; Robolectric sets it only after attach. */
        override fun getApplicationContext(): Context = super.getApplicationContext() ?: this
    }

    @After
    fun stop() {
        GlobalContext.stopKoin()
        FirebaseApp.getInstance().delete()
    }

    @Test
    fun freshInstallOpensOnboarding() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, CoyoApplication.instance)
        // A device without managed restrictions hands an empty bundle; Robolectric's service hands null until set.
        shadowOf(app.getSystemService(RestrictionsManager::class.java)).setApplicationRestrictions(Bundle())
        // bindService reaches the playback service's onBind on a device; Robolectric hands the binder registered here.
        val service = Robolectric.buildService(MediaPlaybackService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MediaPlaybackService::class.java), service.onBind(Intent()))
        Robolectric.buildActivity(MainActivity::class.java).setup()
        ShadowLooper.idleMainLooper()
        assertEquals(OnBoardingActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
