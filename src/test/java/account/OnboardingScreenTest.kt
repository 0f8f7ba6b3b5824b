package account

import android.content.Intent
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.FragmentOnBoardingDomainInputBinding
import app.db.migration.SharedPrefsStorage
import app.databinding.OnBoardingLoginBinding
import app.databinding.OnboardingWelcomeBinding
import app.onboard.DomainInputFragment
import app.onboard.OnboardingLoginFragment
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.common.EnforceAppUpdateActivity
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.feature.onboard.OnBoardingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import start.AppStartTest

/**
 * Onboarding as the launcher opens it for a fresh install, through the stand-in company server: the welcome step,
 * the domain input (the server's version, SSO settings and auth providers), the password login, then home; or the
 * update screen when the server no longer serves the app's version.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.App::class)
class OnboardingScreenTest {
    private val app get() = RuntimeEnvironment.getApplication() as AppStartTest.App

    @After
    fun stop() = app.close()

    private lateinit var activity: OnBoardingActivity

    private fun step(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.container)

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(); Thread.sleep(10) }
    }

    /** Welcome -> the domain input, the stand-in's domain submitted -> the password login, filled in and sent. */
    private fun signIn(beforeLogin: () -> Unit = {}): Intent? {
        app.server.addUser("ada@tenant.test", "s3cret", "Ada", "King")
        app.deviceServices()
        activity = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        DataBindingUtil.getBinding<OnboardingWelcomeBinding>(step()!!.requireView())!!.firstButton.performClick()
        ShadowLooper.idleMainLooper()
        val domain = DataBindingUtil.getBinding<FragmentOnBoardingDomainInputBinding>((step() as DomainInputFragment).requireView())!!
        assertTrue(domain.inputEditText.isFocused)
        domain.inputEditText.setText(app.server.domain)
        domain.submitButton.performClick()
        waitFor { step() is OnboardingLoginFragment }
        val login = (step() as OnboardingLoginFragment).binding as OnBoardingLoginBinding
        login.passwordInput.setText("ada@tenant.test")
        login.emailInput.setText("s3cret")
        beforeLogin()
        login.loginButton.performClick()
        var next: Intent? = null
        waitFor { next = shadowOf(app).nextStartedActivity; next != null }
        return next
    }

    @Test
    fun aPasswordSignInLeadsFromWelcomeToHome() {
        assertEquals(HomeActivity::class.java.name, signIn()?.component?.className)
        assertTrue((app.graph.sharedPrefsStorageProvider.get() as SharedPrefsStorage).isLoggedIn)
    }

    @Test
    fun anAppTheServerNoLongerServesIsSentToTheUpdateScreen() {
        val next = signIn { app.server.minimumClientVersion = "99" }
        assertEquals(EnforceAppUpdateActivity::class.java.name, next?.component?.className)
        assertFalse((app.graph.sharedPrefsStorageProvider.get() as SharedPrefsStorage).isLoggedIn)
    }
}
