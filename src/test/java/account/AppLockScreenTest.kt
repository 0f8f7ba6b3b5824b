package account

import android.app.KeyguardManager
import android.content.Intent
import android.content.RestrictionsManager
import android.hardware.biometrics.BiometricManager
import android.hardware.biometrics.BiometricPrompt
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding.FragmentPasswordBinding
import androidx.fragment.app.DialogFragment
import com.chaos.view.PinView
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.feature.main.MainActivity
import com.quaranix.messenger.android.feature.settings.SettingsActivity
import com.quaranix.messenger.android.feature.settings.password.PasswordFragment
import com.quaranix.messenger.android.feature.settings.password.SecurityActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import start.SignedInApp
import start.await

/** The app lock an enterprise enforces (the device's managed configuration): the user sets a PIN; after ten idle minutes, and at the app's start, the lock screen takes only that PIN (or the user's biometrics once turned on). The user's own lock is set, changed and turned off in the security settings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedInApp::class)
class AppLockScreenTest {
    private val app get() = SignedInApp.get()

    @Before
    fun platform() { PlatformCrypto.install() }

    @After
    fun stop() { app.close(); PlatformCrypto.remove() }

    private fun next(): Intent {
        var started: Intent? = null
        await("an activity started") { shadowOf(app).nextStartedActivity.also { started = it } != null }
        return started!!
    }

    /** Types [pin] into the PIN field of the screen's top password step. */
    private fun enter(screen: SecurityActivity, pin: String) {
        val step = screen.supportFragmentManager.fragments.last { it is PasswordFragment }
        step.requireView().findViewById<PinView>(R.id.inputPin).setText(pin)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** Lock enforced (biometric unlock allowed, as by default): from the launcher, home asks for a PIN; 1234 twice. The screen opened next. */
    private fun setPin(): Intent {
        app.deviceServices()
        shadowOf(app.getSystemService(RestrictionsManager::class.java)).setApplicationRestrictions(
            Bundle().apply { putBoolean("enforceAppLock", true) })
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val home = next()
        assertEquals(HomeActivity::class.java.name, home.component?.className)
        Robolectric.buildActivity(HomeActivity::class.java, home).setup()
        val setPin = next()
        assertEquals(SecurityActivity::class.java.name, setPin.component?.className)
        val security = Robolectric.buildActivity(SecurityActivity::class.java, setPin).setup().get()
        // the step's app lock options button has its label
        val options = DataBindingUtil.getBinding<FragmentPasswordBinding>(security.supportFragmentManager.fragments.last { it is PasswordFragment }.requireView())!!.optionsButton
        await("the options button's label") { options.text.isNotEmpty() }
        enter(security, "1234")
        enter(security, "1234") // confirmed
        assertTrue(security.isFinishing)
        assertTrue(app.prefs.isAppLockEnabled())
        return next()
    }

    /** Ten minutes without interaction: home opens the lock screen. */
    private fun idleTenMinutes(): SecurityActivity {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10))
        val lock = next()
        assertEquals(true, lock.extras?.getBoolean("key_go_to_unlock"))
        return Robolectric.buildActivity(SecurityActivity::class.java, lock).setup().get()
    }

    @Test
    fun anEnforcedLockHasTheUserSetAPinThatUnlocksTheAppAfterTenIdleMinutes() {
        setPin()
        while (shadowOf(app).nextStartedActivity != null) Unit

        val unlock = idleTenMinutes()
        enter(unlock, "0000")
        assertFalse(unlock.isFinishing)
        assertEquals(1, app.prefs.invalidAppUnlockAttempts)
        // the wrong PIN is told, with the attempts left (the emptied field keeps the message)
        val error = DataBindingUtil.getBinding<FragmentPasswordBinding>(unlock.supportFragmentManager.fragments.last { it is PasswordFragment }.requireView())!!.errorText
        assertTrue(error.isShown)
        assertEquals("Wrong passcode. 4 attempts left.", error.text.toString())
        enter(unlock, "1234")
        assertTrue(unlock.isFinishing)
        assertEquals(0, app.prefs.invalidAppUnlockAttempts)

        // ten more idle minutes; the app, started again from the launcher, asks for the PIN before home
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10))
        while (shadowOf(app).nextStartedActivity != null) Unit
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val initial = next()
        assertEquals(true, initial.extras?.getBoolean("key_initial_unlock"))
        val startLock = Robolectric.buildActivity(SecurityActivity::class.java, initial).setup().get()
        enter(startLock, "4321")
        assertFalse(startLock.isFinishing)
        enter(startLock, "1234")
        assertEquals(HomeActivity::class.java.name, next().component?.className)
    }

    /** A secured device with a fingerprint enrolled; a PIN set, then biometric unlock turned on in the security settings. */
    private fun biometricUnlockOn() {
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setIsDeviceSecure(true)
        val settings = Robolectric.buildActivity(SecurityActivity::class.java, setPin()).setup().get()
        settings.findViewById<CompoundButton>(R.id.fingerPrintSwitch).performClick()
        await("the biometric prompt") { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        await("biometric unlock on") { app.prefs.isBiometricAuthenticated() }
        assertTrue(app.prefs.isBiometricUnlockEnabled)
        while (shadowOf(app).nextStartedActivity != null) Unit
        ShadowBiometricPrompt.reset()
    }

    @Test
    fun biometricUnlockTurnedOnInTheSecuritySettingsUnlocksTheApp() {
        biometricUnlockOn()
        val unlock = idleTenMinutes()
        await("the biometric prompt") { ShadowBiometricPrompt.getCurrentPrompt() != null }
        assertFalse(unlock.isFinishing)
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        await("unlocked") { unlock.isFinishing }
    }

    @Test
    fun afterFiveWrongPinsTheBiometricButtonStillUnlocksTheApp() {
        biometricUnlockOn()
        val unlock = idleTenMinutes()
        await("the biometric prompt") { ShadowBiometricPrompt.getCurrentPrompt() != null }
        // the user cancels the prompt and tries the PIN instead
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Cancel")
        ShadowBiometricPrompt.reset()
        repeat(5) { enter(unlock, "0000") }
        assertEquals(5, app.prefs.invalidAppUnlockAttempts)
        unlock.findViewById<View>(R.id.biometricButton).performClick()
        await("the biometric prompt") { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        await("unlocked") { unlock.isFinishing }
        assertEquals(0, app.prefs.invalidAppUnlockAttempts)
    }

    @Test
    fun theSecuritySettingsOptionsSheetSetsASixDigitPin() {
        app.deviceServices()
        Robolectric.buildActivity(SettingsActivity::class.java).setup().get().binding.languageItem.root.performClick() // the security row
        val security = Robolectric.buildActivity(SecurityActivity::class.java, next()).setup().get()
        security.findViewById<View>(R.id.security_fragment_pass_code)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // the options button: fragment_password's second button (binding_2, no id)
        (security.supportFragmentManager.fragments.last { it is PasswordFragment }.requireView() as ViewGroup).getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val sheet = security.supportFragmentManager.findFragmentByTag("LockOptionsBottomSheet") as DialogFragment
        // the options the sheet offers (the current 4-digit PIN left out) show their names
        assertEquals(listOf("6-digit passcode", "Password (letters and digits)"),
            listOf(R.id.bottomSheetAppLockPin4Digits, R.id.bottomSheetAppLockPin6Digits, R.id.bottomSheetAppLockPinAlphaNumeric)
                .map { sheet.requireDialog().findViewById<TextView>(it)!! }.filter { it.isShown }.map { it.text.toString() })
        sheet.requireDialog().findViewById<View>(R.id.bottomSheetAppLockPin6Digits)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        enter(security, "123456")
        enter(security, "123456")
        assertTrue(app.prefs.isAppLockEnabled())
        assertEquals("MEDIUM", app.prefs.getPasswordComplexity())
    }

    @Test
    fun aPinTheUserSetsInTheSecuritySettingsIsChangedThenTurnedOffWithTheNewPin() {
        app.deviceServices()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        settings.binding.languageItem.root.performClick() // the security row
        fun security(tap: Int) = Robolectric.buildActivity(SecurityActivity::class.java, next()).setup().get().also {
            it.findViewById<View>(tap).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        val turnOn = security(R.id.security_fragment_pass_code)
        enter(turnOn, "1234")
        enter(turnOn, "1234")
        assertTrue(app.prefs.isAppLockEnabled())
        val change = security(R.id.security_fragment_change_password)
        enter(change, "5678")
        enter(change, "5678")
        val turnOff = security(R.id.security_fragment_pass_code)
        enter(turnOff, "1234") // the old PIN no longer counts
        assertTrue(app.prefs.isAppLockEnabled())
        enter(turnOff, "5678")
        assertFalse(app.prefs.isAppLockEnabled())
    }
}
