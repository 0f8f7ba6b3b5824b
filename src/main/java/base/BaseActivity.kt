/*
 * Serves as the shared base for screens: it holds injected stores and factories, builds its
 * navigator, router, tracker and intent handler lazily on first use, and ties coroutines and Rx
 * disposables to its lifetime. On each resume it copies managed app restrictions and white-label
 * resource flags into preferences and, when app lock is enforced, blocks screenshots and may open
 * the initial password screen. On each start it points usage tracking at the tenant and observes
 * the app lock timeout until stop. The lateinit fields must be assigned before any of these
 * callbacks or lazy getters run.
 */
package base

import app.prefs.PreferenceFactory
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.RestrictionsManager
import android.graphics.Color
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import app.settings.SessionTimeoutManager
import app.biometric.SwitchLambda
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.main.MainActivity
import app.content.actions.DeepLinkRouter
import app.content.actions.FeatureManager
import app.content.actions.IntentNavigator
import io.reactivex.disposables.CompositeDisposable
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext
import app.di.SettingsFactory
import app.di.RepositoryFactory
import app.di.StoreFactory
import app.state.ObserverAdapter
import app.db.migration.SharedPrefsStorage
import usage.UsageTracker
import app.core.AnalyticsTracker
import app.core.ConfigLambda
import com.mixpanel.android.mpmetrics.b

abstract class BaseActivity constructor(contentLayoutId: Int) : AppCompatActivity(contentLayoutId), CoroutineScope {

    /**
     * Assigned from outside the class; reading any of these lateinit fields before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sharedPrefs: SharedPrefsStorage
        @JvmName("getSharedPrefs") get

    lateinit var navigatorFactory: SettingsFactory
        @JvmName("getNavigatorFactory") get

    lateinit var viewModelErrorConsumerFactory: StoreFactory
        @JvmName("getViewModelErrorConsumerFactory") get

    lateinit var urlNavigatorFactory: RepositoryFactory
        @JvmName("getUrlNavigatorFactory") get

    lateinit var appLockTimeOutDelegate: SessionTimeoutManager
        @JvmName("getAppLockTimeOutDelegate") get

    lateinit var featureManager: FeatureManager
        @JvmName("getFeatureManager") get

    lateinit var mixpanelManager: AnalyticsTracker
        @JvmName("getMixpanelManager") get

    /**
     * MainScope pairs a SupervisorJob with the main dispatcher, so a failing child does not cancel
     * its siblings; the scope is cancelled in onDestroy.
     */
    private val coroutineScopeMain = MainScope()

    open fun isNotMainActivity() = this !is MainActivity

    final override val coroutineContext: CoroutineContext
        get() = coroutineScopeMain.coroutineContext

    /**
     * Each delegate runs its ActivityLazyProvider index once, on first read, and caches the
     * result; indices 1 and 2 read host, so reading them also builds delegate 0.
     */
    private val hostDelegate = lazy(ActivityLazyProvider(this, 0))
    private val analyticsDelegate = lazy(ActivityLazyProvider(this, 1))
    val errorConsumerLazy: Lazy<Any> = lazy(ActivityLazyProvider(this, 2))
    private val usageTrackerDelegate = lazy(ActivityLazyProvider(this, 3))
    private val intentHandlerDelegate: Lazy<Any> = lazy(ActivityLazyProvider(this, 4))

    private val disposables = CompositeDisposable()

    val usageTracker: UsageTracker
        get() = usageTrackerDelegate.value as UsageTracker

    /**
     * Cast on each read, so the object built by index 0 must be an IntentNavigator or this throws
     * ClassCastException.
     */
    val host: IntentNavigator
        get() = hostDelegate.value as IntentNavigator

    /**
     * Returns the same instance as host.
     */
    val navigator: IntentNavigator
        get() = host

    val analytics: DeepLinkRouter
        get() = analyticsDelegate.value as DeepLinkRouter

    val intentHandler: app.intent.IntentHandler
        get() = intentHandlerDelegate.value as app.intent.IntentHandler

    /**
     * Applies the light status bar setting.
     */
    fun applyLightStatusBar() {
        val decorView = window.decorView
        // OR keeps every other system UI flag and only adds the light status bar bit.
        decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = Color.WHITE
    }

    /**
     * Removes the light status bar setting.
     */
    fun clearLightStatusBar() {
        val decorView = window.decorView
        // ANDing with the inverted bit clears only that flag and leaves the rest set.
        decorView.systemUiVisibility = decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        window.statusBarColor = Color.TRANSPARENT
    }

    /**
     * Verifies if the conditions suit the display of app lock.
     */
    open fun canShowAppLock() = this !is MainActivity

    /**
     * The toolbar home button closes this screen and reports the event as handled; other items go
     * to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            finish()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * Closes the whole task when the request with code 1704 did not return a positive result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results for request 1704 never reach the superclass; any code other than RESULT_OK, a
        // cancel included, finishes this activity and those below it with the same affinity.
        if (requestCode == 1704) {
            if (resultCode != Activity.RESULT_OK) {
                finishAffinity()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    final override fun finish() {
        super.finish()
        intent?.getSerializableExtra("arg-base-activity-animation")
    }

    /**
     * Disposing and cancelling after super stops Rx subscriptions and coroutines tied to this
     * screen once it is destroyed.
     */
    final override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
        coroutineScopeMain.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Without a RestrictionsManager the method returns here, so none of the preferences below
        // are rewritten.
        val manager = getSystemService(Context.RESTRICTIONS_SERVICE) as RestrictionsManager? ?: return

        // Read on every resume, so each preference below is overwritten with the current value
        // each time.
        val appRestrictions = manager.applicationRestrictions

        // Tenant url
        sharedPrefs.rxPreferences.stringPref("key_restriction_tenant_url", "").set(appRestrictions.getString("tenantUrl", ""))

        // Preferred browser
        sharedPrefs.rxPreferences.stringPref("key_preferred_browser", "")
                .set(appRestrictions.getString("preferredBrowser", null) ?: resources.getString(R.string.preferred_browser))

        // App lock
        val enforceAppLocked = appRestrictions.getBoolean("enforceAppLock", false) || resources.getBoolean(R.bool.enforce_wl_app_lock)
        // App lock is enforced when either the managed restriction or the white-label resource is
        // true.
        sharedPrefs.rxPreferences.booleanPref("key_restriction_app_lock", PreferenceFactory.DEFAULT_BOOLEAN).set(enforceAppLocked)

        // Falls back to LOW when the restriction is not set.
        val appLockComplexity = appRestrictions.getString("passwordComplexity", "LOW")
        sharedPrefs.rxPreferences.stringPref("key_restriction_app_password_complexity", "").set(appLockComplexity)

        // Biometrics
        val biometricsUnlockAllowed = appRestrictions.getBoolean("biometricUnlockAllowed", true)
        // Biometric unlock stays allowed unless a restriction sets it to false.
        sharedPrefs.rxPreferences.booleanPref("key_restriction_allow_biometrics", PreferenceFactory.DEFAULT_BOOLEAN).set(biometricsUnlockAllowed)

        // Separate biometrics for whitelabel
        val biometricsUnlockForced = resources.getBoolean(R.bool.wl_biometric_unlock_forced)
        sharedPrefs.rxPreferences.booleanPref("key_forced_biometric_unlock", PreferenceFactory.DEFAULT_BOOLEAN).set(biometricsUnlockForced)

        // Whitelabel chat file upload
        val chatFileUploadBlocked = resources.getBoolean(R.bool.wl_chat_file_upload_blocked)
        sharedPrefs.rxPreferences.booleanPref("key_chat_file_upload_blocked", PreferenceFactory.DEFAULT_BOOLEAN).set(chatFileUploadBlocked)

        // Disable screenshots
        if (sharedPrefs.isRestrictionAppLock) {
            // FLAG_SECURE blocks screenshots and hides the window content in the recent apps list.
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)

            // Only prompt if needed
            val retrieveSettings = !appLockTimeOutDelegate.hasStoredPreference() && canShowAppLock() && !sharedPrefs.isForcedBiometricUnlock
            // The password setup opens only when no timeout preference is stored yet, this screen
            // allows app lock and biometric unlock is not forced; with the default canShowAppLock
            // it never opens on MainActivity.
            if (retrieveSettings) {
                host.openSetInitialPassword(false)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val tracker = mixpanelManager
        // Tracking is pointed at the tenant only when the feature manager reports usage as
        // available.
        if (tracker.featureManager.isUsageAvailable) {
            // Points the tracking endpoints and headers to the tenant
            val prefs = tracker.sharedPrefsStorage
            // The usage endpoint is built from the tenant domain; the same domain is passed again
            // with the Host name below.
            val serverUrl = "https://" + prefs.domain + "/web/usage"
            val mixpanel = tracker.mixpanelAPI
            mixpanel.setServerURL(serverUrl)
            mixpanel.b("x-coyo-token", prefs.accessToken)
            // Cookies are joined into one string, separated by a semicolon and a space.
            mixpanel.b("Cookie", prefs.cookies.joinToString("; ", transform = ConfigLambda(0) as (String) -> CharSequence))
            mixpanel.b("X-CSRF-Token", prefs.csrfToken)
            mixpanel.b("User-Agent", prefs.userAgent)
            mixpanel.b("Host", prefs.domain)
        }

        // Bound to this activity's lifecycle; a new observer is added on every start and onStop
        // removes all observers for this owner, so repeated starts do not pile up duplicates.
        appLockTimeOutDelegate.timeoutResult.observe(this, ObserverAdapter(28, SwitchLambda(this, 19)))
    }

    final override fun onStop() {
        super.onStop()
        appLockTimeOutDelegate.timeoutResult.removeObservers(this)
    }

    final override fun onUserInteraction() {
        super.onUserInteraction()

        // Reset timeout countdown on user interaction only if there should be a timer.
        if (appLockTimeOutDelegate.hasStoredPreference()) {
            // Resets the inactivity counter only when a timeout preference exists, so screens
            // without app lock timing leave it untouched.
            appLockTimeOutDelegate.inactivityCount = 0
        }
    }


    companion object {
        const val ANIMATION_NONE = 0
    }

}
