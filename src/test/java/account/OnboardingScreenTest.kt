package account

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.FragmentOnBoardingDomainInputBinding
import app.databinding.FragmentOnBoardingChangePasswordBinding
import app.onboard.ChangePasswordFragment
import com.quaranix.messenger.android.feature.main.MainActivity
import com.quaranix.messenger.android.feature.onboard.sso.ReceiveSsoCallbackActivity
import com.quaranix.messenger.android.feature.onboard.weblogin.WebLoginActivity
import app.databinding.AdapterItemAuthProviderBinding
import login.SsoLoginState
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import com.quaranix.messenger.android.feature.terms.AcceptTermsActivity
import com.quaranix.messenger.android.io.model.receive.ContactResponse
import com.quaranix.messenger.android.io.network.WebSocketService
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
 * update screen when the server no longer serves the app's version; or first the change of a temporary password, or
 * the terms of use the tenant requires. And the sign-in through the tenant's identity provider: its callback to the app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OnboardingScreenTest.App::class)
class OnboardingScreenTest {
    /** The app as it starts; once signed in, its screens bind the live socket's service. */
    class App : AppStartTest.App() {
        override val boundServices = super.boundServices + WebSocketService::class.java
    }

    private val app get() = RuntimeEnvironment.getApplication() as AppStartTest.App

    @After
    fun stop() = app.close()

    private lateinit var activity: OnBoardingActivity

    private fun step(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.container)

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(); Thread.sleep(10) }
    }

    private lateinit var ada: ContactResponse

    /** Welcome -> the domain input, the stand-in's domain submitted -> the login step. */
    private fun toLogin(): OnBoardingLoginBinding {
        ada = app.server.addUser("ada@tenant.test", "s3cret", "Ada", "King")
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
        return (step() as OnboardingLoginFragment).binding as OnBoardingLoginBinding
    }

    /** The password login, filled in and sent. */
    private fun signIn(beforeLogin: () -> Unit = {}) {
        val login = toLogin()
        login.passwordInput.setText("ada@tenant.test")
        login.emailInput.setText("s3cret")
        beforeLogin()
        login.loginButton.performClick()
    }

    /** The next screen the app starts. */
    private fun started(): Intent? {
        var next: Intent? = null
        waitFor { next = shadowOf(app).nextStartedActivity; next != null }
        return next
    }

    @Test
    fun aPasswordSignInLeadsFromWelcomeToHome() {
        signIn()
        assertEquals(HomeActivity::class.java.name, started()?.component?.className)
        assertTrue((app.graph.sharedPrefsStorageProvider.get() as SharedPrefsStorage).isLoggedIn)
    }

    @Test
    fun anAppTheServerNoLongerServesIsSentToTheUpdateScreen() {
        signIn { app.server.minimumClientVersion = "99" }
        assertEquals(EnforceAppUpdateActivity::class.java.name, started()?.component?.className)
        assertFalse((app.graph.sharedPrefsStorageProvider.get() as SharedPrefsStorage).isLoggedIn)
    }

    @Test
    fun aTemporaryPasswordIsChangedThroughTheServerBeforeHome() {
        signIn { app.server.user(ada.id) { it.copy(temporaryPassword = true) } }
        waitFor { step() is ChangePasswordFragment }
        val form = DataBindingUtil.getBinding<FragmentOnBoardingChangePasswordBinding>(step()!!.requireView())!!
        form.currentPasswordInput.setText("s3cret")
        form.newPasswordInput.setText("new s3cret")
        form.confirmPasswordInput.setText("new s3cret")
        form.submitButton.performClick()
        assertEquals(HomeActivity::class.java.name, started()?.component?.className)
        assertEquals(false, app.server.user(ada.id).temporaryPassword)
    }

    @Test
    fun termsTheTenantRequiresAreAcceptedThroughTheServerBeforeHome() {
        signIn { app.server.publicSettings = app.server.publicSettings.copy(termsRequired = "true") }
        val next = started()
        assertEquals(AcceptTermsActivity::class.java.name, next?.component?.className)
        val terms = Robolectric.buildActivity(AcceptTermsActivity::class.java, next).setup().get()
        waitFor { terms.viewModel.terms.value == app.server.terms }
        terms.findViewById<View>(R.id.acceptTermsButton).performClick()
        assertEquals(MainActivity::class.java.name, started()?.component?.className)
        assertEquals("ACCEPTED", app.server.user(ada.id).termsAcceptance)
    }

    @Test
    fun anIdentityProvidersCallbackSignsTheUserIn() {
        app.server.addSsoProvider("Company sign-in", "company")
        val providers = toLogin().suggestionList
        news.rows(providers) { it.isNotEmpty() }
        DataBindingUtil.getBinding<AdapterItemAuthProviderBinding>(providers.getChildAt(0))!!.providerButton.performClick()
        assertEquals(WebLoginActivity::class.java.name, started()?.component?.className)
        val prefs = app.graph.sharedPrefsStorageProvider.get() as SharedPrefsStorage
        prefs.rxPreferences.stringPref("firebase_token", "").set("device-token") // what Firebase hands the app on a device
        // the provider's sign-in page (the web login screen shows it), filled in and sent, answers with the app's callback
        val browser = OkHttpClient.Builder().followRedirects(false).addInterceptor(app.server.reroute()).build()
        val form = FormBody.Builder().add("username", "ada@tenant.test").add("password", "s3cret").build()
        val callback = browser.newCall(Request.Builder().url("https://${app.server.domain}/web/sso/company").post(form).build())
            .execute().use { it.header("Location")!! }
        val receiver = Robolectric.buildActivity(ReceiveSsoCallbackActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(callback))).setup().get()
        waitFor { receiver.isFinishing }
        assertEquals(SsoLoginState.PROCEED, receiver.viewModel.loginState.value)
        assertTrue(prefs.isLoggedIn)
        assertEquals(ada.id, prefs.userId)
    }
}
