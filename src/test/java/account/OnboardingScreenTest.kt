package account

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import android.content.ServiceConnection
import android.net.Uri
import android.view.View
import android.widget.TextView
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.home.channels.ChannelListFragment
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
import com.quaranix.messenger.android.io.firebase.CoyoFirebaseMessagingService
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
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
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
import org.robolectric.shadows.ShadowToast
import start.AppStartTest
import start.texts

/**
 * Onboarding as the launcher opens it for a fresh install, through the stand-in company server: the welcome step,
 * the domain input (the server's version, SSO settings and auth providers), the password login, then home; or the
 * update screen when the server no longer serves the app's version; or first the change of a temporary password, or
 * the terms of use the tenant requires. And the sign-in through the tenant's identity provider: its callback to the app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OnboardingScreenTest.App::class)
class OnboardingScreenTest {
    /** The app as it starts; once signed in, its screens bind the live socket's service: then it is created and bound, as on a device. */
    class App : AppStartTest.App() {
        override fun bindService(service: Intent, conn: ServiceConnection, flags: Int): Boolean {
            if (service.component?.className == WebSocketService::class.java.name) bind(WebSocketService::class.java)
            return super.bindService(service, conn, flags)
        }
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
        val welcome = DataBindingUtil.getBinding<OnboardingWelcomeBinding>(step()!!.requireView())!!
        // no error line before an error
        assertFalse(welcome.firstText.isShown)
        welcome.firstButton.performClick()
        ShadowLooper.idleMainLooper()
        val domain = DataBindingUtil.getBinding<FragmentOnBoardingDomainInputBinding>((step() as DomainInputFragment).requireView())!!
        assertTrue(domain.inputEditText.isFocused)
        assertFalse(domain.hintEditText.isShown)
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
        signIn {
            // before sign-in nothing syncs the users (refused, the sync threw)
            assertFalse(generateSequence { app.server.server.takeRequest(0, TimeUnit.SECONDS) }.any { it.path!!.startsWith("/web/users?") })
            // each field shows its label (its layout's hint): the account, then the password
            val login = (step() as OnboardingLoginFragment).binding as OnBoardingLoginBinding
            waitFor { login.emailInput.hint != null }
            assertEquals(listOf(app.getString(R.string.auth_login_user_account_hint), app.getString(R.string.auth_login_password_hint)),
                listOf(login.passwordInput.hint?.toString(), login.emailInput.hint?.toString()))
        }
        assertEquals(HomeActivity::class.java.name, started()?.component?.className)
        assertTrue((app.graph.sharedPrefsStorageProvider.get() as SharedPrefsStorage).isLoggedIn)
    }

    @Test
    fun forgotPasswordHasTheServerMailAResetLink() {
        val login = toLogin()
        login.passwordInput.setText("ada@tenant.test")
        login.forgotPasswordText.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.auth_reset_password_sent), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("ada@tenant.test"), app.server.passwordResets)
    }

    @Test
    fun anAppTheServerNoLongerServesIsSentToTheUpdateScreen() {
        signIn { app.server.minimumClientVersion = "99" }
        val next = started()
        assertEquals(EnforceAppUpdateActivity::class.java.name, next?.component?.className)
        assertFalse((app.graph.sharedPrefsStorageProvider.get() as SharedPrefsStorage).isLoggedIn)
        val update = Robolectric.buildActivity(EnforceAppUpdateActivity::class.java, next).setup().get()
        // the screen tells why, and its button, labelled, opens the app's store page
        assertEquals(listOf(app.getString(R.string.enforce_app_update_text), "Update"), update.findViewById<View>(android.R.id.content).texts())
        update.findViewById<View>(R.id.buttonEnforceAppUpdate).performClick()
        assertEquals("market://details?id=${app.packageName}", shadowOf(app).nextStartedActivity?.dataString)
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
        assertEquals(listOf("Accept", "Decline"), listOf(R.id.acceptTermsButton, R.id.declineTermsButton).map { terms.findViewById<TextView>(it).text.toString() })
        terms.findViewById<View>(R.id.acceptTermsButton).performClick()
        assertEquals(MainActivity::class.java.name, started()?.component?.className)
        assertEquals("ACCEPTED", app.server.user(ada.id).termsAcceptance)
    }

    @Test
    fun aWebSignInLeadsToHome() {
        app.server.ssoClientTypes = emptyList() // the tenant's SSO serves no app callback: the provider signs the user in to the web app
        app.server.addSsoProvider("Company sign-in", "company")
        val providers = toLogin().suggestionList
        Robolectric.buildService(CoyoFirebaseMessagingService::class.java).create().get().onNewToken("device-token")
        // each provider's row shows its name
        assertEquals(listOf("Company sign-in"), news.rows(providers) { it.isNotEmpty() })
        DataBindingUtil.getBinding<AdapterItemAuthProviderBinding>(providers.getChildAt(0))!!.providerButton.performClick()
        val web = Robolectric.buildActivity(WebLoginActivity::class.java, started()).setup().get()
        // as the web view: the provider's page filled in and sent; the web app's session cookie kept, its requests (carrying
        // the signed-in user) seen by the screen's web view client, its page's script posting to the app's bridge
        val browser = OkHttpClient.Builder().addInterceptor(app.server.reroute()).build()
        val form = FormBody.Builder().add("username", "ada@tenant.test").add("password", "s3cret").build()
        val view = web.binding.webView
        val page = browser.newCall(Request.Builder().url(shadowOf(view).lastLoadedUrl).post(form).build()).execute()
        CookieManager.getInstance().setCookie("https://${app.server.domain}/", page.header("Set-Cookie")!!.substringBefore(';'))
        val script = page.body!!.string().substringAfter("postMessage('").substringBefore("')")
        val webAppRequest = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("https://${app.server.domain}/web/users/me")
            override fun isForMainFrame() = false
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = mapOf("X-Coyo-Current-User" to ada.id)
        }
        thread { // the web view's threads
            web.webViewClientWeb.shouldInterceptRequest(view, webAppRequest)
            web.webLoginFrontendInterface.postMessage(script)
        }.join()
        assertEquals(HomeActivity::class.java.name, started()?.component?.className)
        assertEquals(setOf("device-token"), app.server.devices(ada.id))
    }

    /** The provider's button tapped, its sign-in page filled in with [password] and sent: the app's callback link that the web view hands on. */
    /** The login step's identity providers (the stand-in's one), with the device token that Firebase hands the app on a device, kept for the sign-in's device registration. */
    private fun ssoProviders(): RecyclerView {
        app.server.addSsoProvider("Company sign-in", "company")
        val providers = toLogin().suggestionList
        Robolectric.buildService(CoyoFirebaseMessagingService::class.java).create().get().onNewToken("device-token")
        news.rows(providers) { it.isNotEmpty() }
        return providers
    }

    private fun ssoCallbackLink(providers: RecyclerView, password: String): Intent {
        DataBindingUtil.getBinding<AdapterItemAuthProviderBinding>(providers.getChildAt(0))!!.providerButton.performClick()
        val web = Robolectric.buildActivity(WebLoginActivity::class.java, started()).setup().get()
        // the provider's sign-in page (the web login screen shows it), filled in and sent, answers with the app's callback
        val form = FormBody.Builder().add("username", "ada@tenant.test").add("password", password).build()
        val browser = OkHttpClient.Builder().followRedirects(false).addInterceptor(app.server.reroute()).build()
        val callback = browser.newCall(Request.Builder().url(shadowOf(web.binding.webView).lastLoadedUrl).post(form).build())
            .execute().use { it.header("Location")!! }
        // the web view follows the redirect: its client hands the app's own link to the app
        assertTrue(shadowOf(web.binding.webView).webViewClient.shouldOverrideUrlLoading(web.binding.webView, callback))
        return started()!!
    }

    @Test
    fun anIdentityProvidersSignInLeadsToHome() {
        val providers = ssoProviders()
        fun providerSignIn(password: String): ReceiveSsoCallbackActivity {
            val link = ssoCallbackLink(providers, password)
            assertEquals(ReceiveSsoCallbackActivity::class.java.name, app.packageManager.resolveActivity(link, 0)?.activityInfo?.name)
            return Robolectric.buildActivity(ReceiveSsoCallbackActivity::class.java, link).setup().get()
        }
        // a refused try first (a wrong password): the app says so and leaves the user on the login step
        val refused = providerSignIn("wrong")
        waitFor { refused.isFinishing }
        assertEquals(app.getString(R.string.shared_sso_login_denied_error), ShadowToast.getTextOfLatestToast())
        val receiver = providerSignIn("s3cret")
        val next = started()
        assertEquals(HomeActivity::class.java.name, next?.component?.className)
        assertEquals(SsoLoginState.PROCEED, receiver.viewModel.loginState.value)
        assertEquals(setOf("device-token"), app.server.devices(ada.id))
        // home opens and keeps the session: its chat list (which turns a sign-in error into a sign-out) finds none
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        fun fragments(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
        waitFor { fragments(home.supportFragmentManager).any { it is ChannelListFragment && it.isResumed } }
        assertTrue(fragments(home.supportFragmentManager).any { it is ChannelListFragment && it.isResumed })
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertFalse(generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.className == OnBoardingActivity::class.java.name })
        assertTrue((app.graph.sharedPrefsStorageProvider.get() as SharedPrefsStorage).isLoggedIn)
    }

    @Test
    fun aSecondCallbackToTheOpenCallbackScreenSignsIn() {
        val providers = ssoProviders()
        // a refused try's callback opens the screen; the next try's reaches it there (singleTop): that one signs in
        val refused = ssoCallbackLink(providers, "wrong")
        val signedIn = ssoCallbackLink(providers, "s3cret")
        val receiver = Robolectric.buildActivity(ReceiveSsoCallbackActivity::class.java, refused).setup()
        receiver.newIntent(signedIn)
        assertEquals(HomeActivity::class.java.name, started()?.component?.className)
        assertEquals(SsoLoginState.PROCEED, receiver.get().viewModel.loginState.value)
    }

    @Test
    fun aRotatedCallbackScreenSendsItsUsedCodeNoMore() {
        val providers = ssoProviders()
        val receiver = Robolectric.buildActivity(ReceiveSsoCallbackActivity::class.java, ssoCallbackLink(providers, "s3cret")).setup()
        assertEquals(HomeActivity::class.java.name, started()?.component?.className)
        val requests = app.server.server
        while (requests.takeRequest(1, TimeUnit.SECONDS) != null) Unit // the sign-in's own requests
        receiver.recreate() // a rotation: the screen comes again with the link (its code used) as its intent
        assertEquals(HomeActivity::class.java.name, started()?.component?.className)
        assertFalse(generateSequence { requests.takeRequest(1, TimeUnit.SECONDS) }.any { it.path!!.endsWith("/oauth/token") })
        assertFalse(receiver.get().isFinishing)
    }
}
