/*
 * An entry activity that settles which server domain to use, records the launching deep link and
 * hands off to the next screen. onResume restores the previous domain or falls back to the bundled
 * default. It then routes at once when no domain is set, and otherwise after the translations
 * load. route() sends fully authenticated users to AcceptTermsActivity and everyone else through
 * the lazily built startup router. Separately, onStart runs root checks and, when any fires,
 * reports each indicator to analytics.
 */
package com.quaranix.messenger.android.feature.main

import android.os.Build
import androidx.lifecycle.lifecycleScope
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.terms.AcceptTermsActivity
import com.scottyab.rootbeer.RootBeer
import crash.CrashProxy
import kotlinx.coroutines.launch
import timber.log.Timber
import app.api.TranslationsRepository
import app.main.IntentRouterLambda
import app.main.StartupRouter
import app.main.TranslationsLoadCoroutine
import allapps.GeneratedActivityBase
import app.di.PushHandlerFactory
import push.FirebasePayloadParser
import app.db.migration.SharedPrefsStorage
import javax.inject.Inject

class MainActivity : GeneratedActivityBase(0, 27) {
    @Inject
    lateinit var mainRouterFactory: PushHandlerFactory

    @Inject lateinit var firebaseUtils: FirebasePayloadParser

    @Inject
    lateinit var crashProxy: CrashProxy

    @Inject
    lateinit var translationsRepository: TranslationsRepository

    @Inject
    lateinit var sharedPrefsStorage: SharedPrefsStorage

    /**
     * The router is built on the first non-authenticated route() only, and its value is cast to
     * StartupRouter there, so the IntentRouterLambda has to produce one.
     */
    private val startupRouter = lazy(IntentRouterLambda(this, 0))


    override fun onResume() {
        super.onResume()
        val myDeepLink =  (intent.data as android.net.Uri?).toString()
        sharedPrefsStorage.deepLink = myDeepLink

        // For example, an empty domain with previousDomain set restores the previous one and skips
        // the next check. If both are empty, the bundled instance URL is used. A non-empty domain
        // is left as it is.
        if (sharedPrefs.domain.isEmpty() && sharedPrefs.previousDomain.isNotEmpty())
            sharedPrefs.domain = sharedPrefs.previousDomain
        if (sharedPrefs.domain.isEmpty())
            sharedPrefs.domain = getString(R.string.coyo_instance_url)

        Timber.d(
            "Domain: %s",
            sharedPrefs.domain
        )

        // Translations load in the background for a known domain and the terms check and startup
        // routing follow once they are done (success or not); without a domain they run at once.
        if (sharedPrefs.domain.isNotEmpty()){

            // lifecycleScope cancels the load if the activity is destroyed first, and every
            // onResume starts a new load.
            lifecycleScope.launch { TranslationsLoadCoroutine(this@MainActivity)() }

        } else route()
    }

    /** The next screen: at once without a domain, else once the translations have loaded (IntentRouterLambda kind 1). */
    fun route() {
        // This is checked on every call, so a session that has become fully authenticated goes to
        // AcceptTermsActivity instead of the startup router.
        if (sharedPrefsStorage.isFullyAuthenticated()){
            navigator.open(AcceptTermsActivity::class)
        } else (startupRouter.value as StartupRouter).routeOnStart()
    }


    override fun onStart() {
        super.onStart()
        val rootBeerProd = RootBeer(this)
        // rooted as soon as any of these indicators is found
        val isRooted = rootBeerProd.detectRootManagementApps() ||
            rootBeerProd.detectPotentiallyDangerousApps() ||
            rootBeerProd.checkForBinary("su") ||
            rootBeerProd.checkForDangerousProps() ||
            rootBeerProd.checkForRWPaths() ||
            Build.TAGS?.contains("test-keys") == true ||
            rootBeerProd.checkSuExists() ||
            rootBeerProd.checkForRootNative() ||
            rootBeerProd.checkForBinary("magisk")
        // On a hit, every check runs again, plus detectRootCloakingApps and the busybox check,
        // which the verdict above leaves out. The values are sent as "true" or "false" strings.
        if (isRooted){
            val result = mapOf(
                "isRooted" to "true",
                "Root Management Apps" to rootBeerProd.detectRootManagementApps().toString(),
                "Potentially Dangerous Apps" to rootBeerProd.detectPotentiallyDangerousApps().toString(),
                // a loaded native library that cannot be called also counts as cloaking
                "Root Cloaking Apps" to rootBeerProd.detectRootCloakingApps().toString(),
                "TestKeys" to (Build.TAGS?.contains("test-keys") == true).toString(),
                "BusyBoxBinary" to rootBeerProd.checkForBinary("busybox").toString(),
                "SU Binary" to rootBeerProd.checkForBinary("su").toString(),
                "2nd SU Binary check" to rootBeerProd.checkSuExists().toString(),
                "For RW Paths" to rootBeerProd.checkForRWPaths().toString(),
                "Dangerous Props" to rootBeerProd.checkForDangerousProps().toString(),
                "Root via native check" to rootBeerProd.checkForRootNative().toString(),
                "Magisk specific checks" to rootBeerProd.checkForBinary("magisk").toString()
            )
            // The result is only reported: onStart neither blocks nor finishes the activity here,
            // and the report repeats on each start while the checks still fire.
            mixpanelManager.rootDetails(result)
        }

    }

    companion object {

        const val initialTabIndex = 0
    }
}
