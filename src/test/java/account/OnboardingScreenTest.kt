package account

import android.content.Intent
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.FragmentOnBoardingDomainInputBinding
import app.databinding.OnBoardingLoginBinding
import app.databinding.OnboardingWelcomeBinding
import app.onboard.DomainInputFragment
import app.onboard.OnboardingLoginFragment
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.feature.onboard.OnBoardingActivity
import org.junit.After
import org.junit.Assert.assertEquals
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
 * the domain input (the server's version, SSO settings and auth providers), the password login, then home.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.App::class)
class OnboardingScreenTest {
    private val app get() = RuntimeEnvironment.getApplication() as AppStartTest.App

    @After
    fun stop() = app.close()

    @Test
    fun aPasswordSignInLeadsFromWelcomeToHome() {
        app.server.addUser("ada@tenant.test", "s3cret", "Ada", "King")
        app.deviceServices()
        val activity = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        fun step(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.container)
        fun waitFor(done: () -> Boolean) {
            val end = System.currentTimeMillis() + 30_000
            while (!done() && System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(); Thread.sleep(10) }
        }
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
        login.loginButton.performClick()
        var next: Intent? = null
        waitFor { next = shadowOf(app).nextStartedActivity; next?.component?.className == HomeActivity::class.java.name }
        assertEquals(HomeActivity::class.java.name, next?.component?.className)
        assertTrue(app.graph.sharedPrefsStorageProvider.get().let { it as app.db.migration.SharedPrefsStorage }.isLoggedIn)
    }
}
