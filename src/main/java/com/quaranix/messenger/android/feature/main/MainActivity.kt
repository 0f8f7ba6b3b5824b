package com.quaranix.messenger.android.feature.main

import android.os.Build
import androidx.lifecycle.lifecycleScope
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.terms.AcceptTermsActivity
import com.scottyab.rootbeer.RootBeerNative
import crash.CrashProxy
import app.dispatch.r0_2
import kotlinx.coroutines.launch
import lx.c_2
import app.api.TranslationsRepository
import app.main.IntentRouterLambda
import app.main.StartupRouter
import allapps.GeneratedActivityBase
import app.di.PushHandlerFactory
import push.FirebasePayloadParser
import app.db.migration.SharedPrefsStorage
import um.a_2
import java.util.Arrays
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

    private val startupRouter = lazy(IntentRouterLambda(this, 0))


    override fun onResume() {
        super.onResume()
        // With no data on the intent this stores the text "null", not an empty value.
        val myDeepLink =  intent.data.toString()
        sharedPrefsStorage.deepLink = myDeepLink

        // An empty domain is filled from the previous one first, then from the built-in instance
        // URL, so after these two steps it is only empty if that resource is empty too.
        if (sharedPrefs.domain.isEmpty() && sharedPrefs.previousDomain.isNotEmpty())
            sharedPrefs.domain = sharedPrefs.previousDomain
        if (sharedPrefs.domain.isEmpty())
            sharedPrefs.domain = getString(R.string.coyo_instance_url)

        c_2.a.a(
            "Domain: %s",
            sharedPrefs.domain
        )

        // Translations load in the background for a known domain; the terms check and startup
        // routing run on every resume.
        if (sharedPrefs.domain.isNotEmpty()){

            lifecycleScope.launch { translationsRepository.loadTranslations() }

        }
        if (sharedPrefsStorage.isFullyAuthenticated()){
            navigator.autoNavigateTo(AcceptTermsActivity::class.java)
        } else (startupRouter.value as StartupRouter).routeOnStart()
    }


    override fun onStart() {
        super.onStart()
        val rootBeerProd = r0_2(this)
        // rooted as soon as any of these indicators is found
        val isRooted = rootBeerProd.q(ArrayList(Arrays.asList(*a_2.a))) ||
            rootBeerProd.q(ArrayList(Arrays.asList(*a_2.b))) ||
            r0_2.h("su") ||
            r0_2.i() ||
            r0_2.j() ||
            Build.TAGS?.contains("test-keys") == true ||
            r0_2.l() ||
            rootBeerProd.k() ||
            r0_2.h("magisk")
        // The breakdown is built and sent only when some check found root; a clean device sends
        // nothing.
        if (isRooted){
            val result = mapOf(
                "isRooted" to "true",
                "Root Management Apps" to rootBeerProd.q(
                    ArrayList(Arrays.asList(*a_2.a))
                ).toString(),
                "Potentially Dangerous Apps" to rootBeerProd.q(
                    ArrayList(
                        Arrays.asList(*a_2.b)
                    )
                ).toString(),
                // a loaded native library that cannot be called also counts as cloaking
                "Root Cloaking Apps" to (rootBeerProd.q(
                    ArrayList(
                        Arrays.asList(*a_2.c)
                    )
                ) || RootBeerNative.a && try {
                    // Being able to call into the native library counts as not cloaked; only the
                    // link failure below counts as cloaked.
                    RootBeerNative().setLogDebugMessages(rootBeerProd.e)
                    false
                } catch (error: UnsatisfiedLinkError) {
                    true
                }).toString(),
                "TestKeys" to (Build.TAGS?.contains("test-keys") == true).toString(),
                "BusyBoxBinary" to r0_2.h("busybox").toString(),
                "SU Binary" to r0_2.h("su").toString(),
                "2nd SU Binary check" to r0_2.l().toString(),
                "For RW Paths" to r0_2.j().toString(),
                "Dangerous Props" to r0_2.i().toString(),
                "Root via native check" to rootBeerProd.k().toString(),
                "Magisk specific checks" to r0_2.h("magisk").toString()
            )
            mixpanelManager.rootDetails(result)
        }

    }

    companion object {

        const val initialTabIndex = 0
    }
}
