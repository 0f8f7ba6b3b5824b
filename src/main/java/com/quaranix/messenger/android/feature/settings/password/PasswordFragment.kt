/*
 * Drives one app-lock screen: setting a PIN or password, confirming it, unlocking with it,
 * disabling it, and handing off to a biometric or device-credential prompt. The arguments bundle
 * supplies the mode as a PasswordState. The complexity (LOW, MEDIUM or HIGH) chooses between the
 * PIN cells and the text field, and sets the required length. Entries reach handleSubmit from the
 * PIN watcher or the keyboard's done action. Setting a password pushes a second instance of this
 * fragment in the confirm state, with the first entry in its arguments. A successful unlock goes
 * through finishUnlock, which resets the failed-attempt counter and finishes the host activity;
 * failures count up to a lockout at five.
 */
package com.quaranix.messenger.android.feature.settings.password

import app.biometric.PasswordClickListener
import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL
import androidx.biometric.BiometricPrompt
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.biometric.BiometricAuthCallback
import app.biometric.PasswordFragmentUIModel
import app.biometric.PasswordState
import app.biometric.PasswordStrength
import allapps.HiltFragmentBase
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.io.model.receive.FirebasePayload
import com.google.android.material.textfield.TextInputLayout
import app.settings.SessionTimeoutManager
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FragmentPasswordBinding
import app.databinding.DetailScreenToolbarBinding as ViewDetailScreenToolbarBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import push.FirebasePayloadParser
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import app.logging.Logger
import app.main.StartupRouter
import app.di.PushHandlerFactory
import kotlin.coroutines.CoroutineContext as SessionStore
import app.db.migration.SharedPrefsStorage
import app.views.hideKeyboard
import ui.shake
import app.views.showKeyboard
import app.core.getColorCompat
import utils.vibrate

@AndroidEntryPoint
class PasswordFragment : HiltFragmentBase(R.layout.fragment_password, 28) {

    @Inject
    lateinit var mainRouterFactory: PushHandlerFactory

    @Inject
    lateinit var firebaseUtils: FirebasePayloadParser

    @Inject
    lateinit var sharedPrefsStorage: SharedPrefsStorage

    @Inject
    lateinit var appConfig: SessionTimeoutManager

    @Inject
    lateinit var sessionStore: SessionStore

    /**
     * Set in onViewCreated; finishUnlock calls routeOnStart on it, so finishUnlock must not run
     * before the view is created.
     */
    lateinit var mainRouter: StartupRouter

    /**
     * Replaced from the arguments in onViewCreated and changed later by onResume and
     * showPasswordDialog; handleSubmit branches on whatever value it holds at submit time.
     */
    var passwordState = PasswordState.UNLOCK

    /** The biometric callbacks come on the prompt's executor; their UI work runs here. */
    val uiDispatcher: CoroutineContext get() = Dispatchers.Main
    /**
     * True when the flow changes an existing password; startAuthentication then skips every
     * biometric branch, and the value is forwarded to the confirm screen.
     */
    var changePassword: Boolean = false
    /**
     * A fresh instance is created by every showBiometricPrompt call.
     */
    lateinit var biometricPrompt: BiometricPrompt
    /**
     * Single thread on which BiometricPrompt delivers the callback's events.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    private val binding by viewBinding(FragmentPasswordBinding::bind)
    private val toolbarBinding by viewBinding(ViewDetailScreenToolbarBinding::bind)
    val viewModel: SecurityViewModel by viewModels()
    /**
     * Lazy because getString needs an attached fragment. Strong biometrics or the device
     * credential are allowed, and androidx.biometric then forbids a negative button text, so none
     * is set; no extra confirmation follows a passive biometric.
     */
    private val biometricPromptInfo by lazy {
        BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.biometric_android_prompt_title))
            .setSubtitle(getString(R.string.biometric_android_prompt_subtitle))
            .setAllowedAuthenticators(BIOMETRIC_STRONG or DEVICE_CREDENTIAL)
            .setConfirmationRequired(false)
            .build()
    }
    /**
     * Registered as a property initializer because registerForActivityResult has to be called
     * before the fragment is created.
     */
    val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    /**
     * Falls back to LOW while the view model's LiveData holds no value, so a missing complexity
     * argument gives the 4-digit PIN layout.
     */
    val passwordComplexity: PasswordStrength
        get() = viewModel.passwordComplexity.value ?: PasswordStrength.LOW

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Lets binding expressions observe LiveData for as long as the view lives.
        binding.lifecycleOwner = viewLifecycleOwner
        // The cast throws if the host is not an AppCompatActivity.
        val hostActivity = activity as AppCompatActivity

        // main Router and set initial views
        val firebasePayload: FirebasePayload? = arguments?.let { firebaseUtils.parseExtras(it) }
        // The payload is null when the fragment has no arguments.
        mainRouter = mainRouterFactory.createPushHandler(hostActivity, firebasePayload, intentNavigator())

        // Observe data from view model
        viewModel.liveData.observe(viewLifecycleOwner) {
            // The options button's label (the only source of liveData) reaches the binding's ui model.
            binding.mViewModel = PasswordFragmentUIModel(it as String, "")
            // Applies the new ui model immediately instead of on the next frame.
            binding.executePendingBindings()
        }

        // get passwordState from bundle
        passwordState = PasswordState.valueOf(
            arguments?.getString(PASSWORD_STATE_KEY)
                ?: PasswordState.UNLOCK.toString()
        )

        // Defaults to false when arguments are absent or the key is missing.
        changePassword = arguments?.getBoolean(PASSWORD_CHANGE_KEY, false) ?: false

        // hide authenticate button if biometrics enabled
        if (viewModel.sharedPrefsStorage.allowBiometrics) {
            binding.authenticateButton.visibility = View.GONE
            // With biometrics allowed the prompt opens straight away, which is why the keyboard is
            // kept hidden further down.
            startAuthentication(resetInput = false, forceUnlock = false)
        }

        // Set before the complexity observer below is registered; LiveData hands its latest value
        // to a new observer, so the layout still switches. valueOf throws on an unknown name.
        arguments?.getString(PASSWORD_COMPLEXITY_KEY)
            ?.let { viewModel.passwordComplexity.value = PasswordStrength.valueOf(it) }

        (activity as AppCompatActivity).supportActionBar?.hide()
        // Only UNLOCK and SET_PASSWORD turn off the up arrow; other states leave the action bar's
        // setting unchanged.
        if (passwordState == PasswordState.UNLOCK || passwordState == PasswordState.SET_PASSWORD) {
            (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
        }
        binding.inputPin.apply {
            setAnimationEnable(true)
            isEnabled = true
            isFocusable = true
            isFocusableInTouchMode = true
            addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        s?.let {
                            // Auto-submits as soon as the PIN reaches its full length: 4 digits
                            // for LOW, 6 otherwise. Any shorter non-empty text hides the error line, so a
                            // new keystroke clears the previous message (the input's clearing does not).
                            if (it.isNotEmpty() && it.length == (if (passwordComplexity == PasswordStrength.LOW) 4 else 6)) {
                                // handleSubmit may clear the field, which fires this watcher again
                                // with empty text; both branches require non-empty text, so that
                                // second call does nothing.
                                handleSubmit()
                            } else if (it.isNotEmpty()) {
                                binding.errorText.visibility = View.GONE
                            }
                        }
                    }
                }
            )
            // Matches the watcher's submit length; the complexity observer below sets the same
            // count again.
            setItemCount(if (passwordComplexity == PasswordStrength.LOW) 4 else 6)
        }

        viewModel.passwordComplexity.observe(viewLifecycleOwner) {
            // Shows the PIN cells or the text field whenever the complexity changes.
            binding.passwordComplexity(it)
        }

        binding.inputPassword.setEndIconOnClickListener {
            val endIcon = binding.inputPassword.endIconDrawable
            val endIconMode = binding.inputPassword.endIconMode
            // Each tap flips between the visibility toggle and the clear-text icon; any other
            // mode, or a missing drawable, goes back to the toggle.
            if (endIconMode == TextInputLayout.END_ICON_PASSWORD_TOGGLE && endIcon != null) {
                binding.inputPassword.endIconMode = TextInputLayout.END_ICON_CLEAR_TEXT
            } else {
                binding.inputPassword.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
            }
            // Puts the cursor after the last character; nothing happens when the layout has no
            // EditText.
            binding.inputPassword.editText?.text?.length?.let { binding.inputPassword.editText?.setSelection(it) }
        }

        binding.inputPassword.editText?.setOnEditorActionListener { _, actionId: Int, _ ->
            return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_DONE) {
                handleSubmit()
                true
            } else {
                false
            }
        }

        binding.optionsButton.setOnClickListener(PasswordClickListener(this, 1))

        // Visible only while setting a password, and only when the stored complexity is not HIGH;
        // valueOf throws if the stored string names no PasswordStrength.
        binding.optionsButton.visibility =
            if (passwordState == PasswordState.SET_PASSWORD &&
                PasswordStrength.valueOf(
                    sharedPrefsStorage.getPasswordComplexity()
                ) != PasswordStrength.HIGH
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }

        val biometricButton = binding.biometricButton
        biometricButton.setOnClickListener {
            biometricButton.hideKeyboard()
            // In UNLOCK the tap goes through tryBiometricAuth; in every other state the prompt
            // opens directly without resetting input.
            when (passwordState) {
                PasswordState.UNLOCK -> {
                    tryBiometricAuth()
                }
                else -> {
                    showBiometricPrompt(resetInput = false, forceUnlock = false)
                }
            }
        }
        // Enum comparison uses declaration order, so the button shows for every state whose
        // ordinal lies from UNLOCK to DISABLE_PASSWORD inclusive.
        biometricButton.visibility = if (passwordState >= PasswordState.UNLOCK &&
            passwordState <= PasswordState.DISABLE_PASSWORD
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // The keyboard opens on whichever input the complexity shows, and only when no biometric
        // prompt was started above.
        when (passwordComplexity) {
            PasswordStrength.LOW -> {
                if (!viewModel.sharedPrefsStorage.allowBiometrics) {
                    binding.inputPin.showKeyboard()
                }
            }
            else -> {
                if (!viewModel.sharedPrefsStorage.allowBiometrics) {
                    binding.inputPassword.showKeyboard()
                }
            }
        }

        val model = viewModel
        val liveData = model.liveData
        val useBiometrics = model.getLiveString(R.string.security_app_lock_options_button)
        // addSource is called, so liveData is a MediatorLiveData. The string resource's value is
        // copied into it, and the observer at the top turns that value into the ui model.
        liveData.addSource(useBiometrics) { text: String? ->
            model.liveData.value = text
        }
    }

    /**
     * Reports the back press as handled in every state. Only UNLOCK also finishes this activity
     * and those below it in the task that share its affinity.
     */
    fun onBackPressed(): Boolean {
        when (passwordState) {
            PasswordState.UNLOCK -> {
                activity?.finishAffinity()
            }
            else -> {
            }
        }
        return true
    }

    /**
     * The password entry takes over from a failed biometric prompt: the unlock state with the
     * keyboard on the input (a successful entry then unlocks through handleSubmit).
     */
    fun showPasswordDialog(unlockOnSuccess: Boolean) {
        passwordState = PasswordState.UNLOCK
        getInputView().showKeyboard()
    }

    /** The newer flow's choice after a failed prompt (reason 1: locked out, 2: locked out for good): the password entry. */
    fun showAuthenticationOptionsDialog(reason: Int) = showPasswordDialog(true)

    /** Asks the user to confirm (texts as string resources); the answer (true: positive button) arrives on the returned LiveData. */
    private fun SecurityViewModel.openConfirmationDialog(title: Int, text: Int, positive: Int, negative: Int): LiveData<Boolean> {
        // A new LiveData per call. It stays empty if the dialog is dismissed without a button, so
        // observers then never fire.
        val answer = MutableLiveData<Boolean>()
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(title))
            .setMessage(getString(text))
            .setPositiveButton(getString(positive)) { _, _ -> answer.value = true }
            .setNegativeButton(getString(negative)) { _, _ -> answer.value = false }
            .show()
        return answer
    }

    /**
     * With allowBiometrics set, this goes to the blocked screen with code 0 instead of prompting;
     * otherwise it logs and shows the prompt with resetInput true.
     */
    fun tryBiometricAuth() {
        if (viewModel.sharedPrefsStorage.allowBiometrics) {
            openBlockedScreen(0)
        } else {
            Logger.d("Biometric is not Set")
            showBiometricPrompt(resetInput = true, forceUnlock = false)
        }
    }

    fun clearInput() {
        // Clears only the field the complexity currently shows. Clearing the PIN re-fires its
        // watcher with empty text, which does nothing.
        if (passwordComplexity == PasswordStrength.HIGH) {
            binding.inputPassword.editText?.setText(null)
        } else {
            binding.inputPin.setText(null)
        }
    }

    fun showAttemptsLeft() {
        binding.apply {
            // Five failed attempts lock input: the text field loses its end icon, the visible
            // input is disabled, and the red no-attempts message and the biometric button appear.
            if (viewModel.sharedPrefsStorage.invalidAppUnlockAttempts >= 5) {
                inputPassword.endIconMode = TextInputLayout.END_ICON_NONE
                getInputView().isEnabled = false
                errorText.text =
                    errorText.context.getString(R.string.security_passcode_no_attempts_left_error)
                errorText.setTextColor(errorText.context.getColorCompat(R.color.text_color_red))
                errorText.visibility = View.VISIBLE
                biometricButton.visibility = View.VISIBLE
            } else if (viewModel.sharedPrefsStorage.invalidAppUnlockAttempts > 0) {
                // Example: 3 failures give 5 - 3 = 2 attempts left in the message; with 0 failures
                // no message is shown.
                errorText.text =
                    errorText.context.getString(
                        R.string.security_passcode_few_attempts_left_error,
                        (5 - viewModel.sharedPrefsStorage.invalidAppUnlockAttempts).toString()
                    )
                errorText.visibility = View.VISIBLE
            }
        }
    }

    fun openBlockedScreen(errorCode: Int) {
        // finishAffinity runs before the new activity starts. The intent is built from the
        // navigator's context and carries the code under biometric_error_code: 0 from
        // tryBiometricAuth, 3 from startAuthentication.
        activity?.finishAffinity()
        val navigator = intentNavigator()
        navigator.startIntent(
            Intent(navigator.context, BiometricBlockedActivity::class.java).apply {
                putExtra("biometric_error_code", errorCode)
            }
        )
    }

    /**
     * Checks the current entry according to passwordState. The returned value is whatever the
     * chosen branch's last expression yields, with an explicit Unit after a successful confirm.
     */
    fun handleSubmit(): Any? {
        return when (passwordState) {
            PasswordState.SET_PASSWORD -> {
                binding.run {
                    val input = getInputText()
                    // Clears any earlier error on the text field before the new check.
                    inputPassword.error = ""
                    // The minimum length passed is 4, 6 or 8 by complexity; the view model decides
                    // validity.
                    val isValidPassword = viewModel.isValidPassword(
                        input,
                        when (passwordComplexity) {
                            PasswordStrength.LOW -> 4
                            PasswordStrength.MEDIUM -> 6
                            PasswordStrength.HIGH -> 8
                        }
                    )
                    when {
                        isValidPassword -> {
                            // Writes into this fragment's own arguments Bundle and hands that same
                            // Bundle to the next fragment. Without arguments the next fragment
                            // gets none and starts in UNLOCK.
                            val nextArguments = arguments?.apply {
                                putString(FIRST_INPUT_KEY, input)
                                putString(PASSWORD_STATE_KEY, PasswordState.CONFIRM_PASSWORD.toString())
                                putString(PASSWORD_COMPLEXITY_KEY, passwordComplexity.name)
                                putBoolean(PASSWORD_CHANGE_KEY, changePassword)
                            }

                            // The confirm screen is added on top and put on the back stack, so
                            // back returns here; nothing happens if fragmentManager is null.
                            fragmentManager?.beginTransaction()
                                ?.add(
                                    R.id.container,
                                    PasswordFragment().apply { arguments = nextArguments },
                                    null
                                )
                                ?.addToBackStack(null)
                                ?.commit()
                        }
                        else -> {
                            val minLength = when (passwordComplexity) {
                                PasswordStrength.LOW -> 4
                                PasswordStrength.MEDIUM -> 6
                                PasswordStrength.HIGH -> 8
                            }
                            // Example: MEDIUM with too few digits shows "PIN must be 6 digits",
                            // while HIGH uses the password wording with 8. This failure does not
                            // touch the attempt counter.
                            errorText.visibility = View.VISIBLE
                            errorText.text = if (passwordComplexity == PasswordStrength.HIGH) {
                                "Password must be at least $minLength characters long"
                            } else {
                                "PIN must be $minLength digits"
                            }
                            getInputView().shake()
                            context?.vibrate()
                        }
                    }
                }
            }
            PasswordState.CONFIRM_PASSWORD -> {
                val input = getInputText()
                // Empty input skips the comparison but is still shaken and cleared below.
                if (input.isEmpty()) {
                    binding.errorText
                } else {
                    // The first entry comes from the arguments written by the SET_PASSWORD step. A
                    // missing key yields an empty string, which the non-empty input here never
                    // matches.
                    val firstInput = arguments?.getString(FIRST_INPUT_KEY, "") ?: ""
                    if (firstInput == input) {
                        // On a match the entry is saved and authentication starts with forceUnlock
                        // true. The early return skips the shake and the clear of the mismatch
                        // path.
                        viewModel.savePassword(getInputText())
                        startAuthentication(resetInput = true, forceUnlock = true)
                        return Unit
                    }
                    binding.errorText.visibility = View.VISIBLE
                    binding.errorText.text = if (passwordComplexity == PasswordStrength.HIGH) {
                        getString(R.string.security_passwords_do_not_match_error)
                    } else {
                        getString(R.string.security_passcodes_do_not_match_error)
                    }
                }
                // Mismatches and empty input do not count toward the five-attempt lockout.
                showWrongInput(false)
                clearInput()
            }
            PasswordState.UNLOCK -> {
                val input = getInputText()
                // The entry is accepted only when decryptPassword returns exactly the typed text.
                if (viewModel.decryptPassword(input) == input) {
                    finishUnlock(resetInput = arguments?.getBoolean("key_force_unlock", false) ?: false)
                } else {
                    val storage = sharedPrefsStorage
                    // Logged and not thrown; it records whether the stored IV, salt and encrypted
                    // password are empty, next to the rejected attempt.
                    Logger.e(
                        PasswordNotAcceptedInvestigationException(
                            storage.encryptedIv.isEmpty(),
                            storage.encryptedSalt.isEmpty(),
                            storage.encryptedLockPassword.isEmpty()
                        )
                    )
                    // Counts the failure and refreshes the attempts message.
                    showWrongInput(true)
                    clearInput()
                }
            }
            PasswordState.DISABLE_PASSWORD -> {
                val input = getInputText()
                if (viewModel.decryptPassword(input) == input) {
                    val storage = viewModel.sharedPrefsStorage
                    // Clears the stored encrypted password and the password-set flag, then
                    // finishes without reopening the lock screen.
                    storage.setEncryptedPasswordD("")
                    storage.setAppPasswordSet(false)
                    finishUnlock(resetInput = false)
                } else {
                    showWrongInput(true)
                    clearInput()
                }
            }
            // There is no typed entry to check in this state; onResume starts authentication for
            // it instead.
            PasswordState.AUTH_BIOMETRIC -> Unit
        }
    }

    override fun onResume() {
        super.onResume()
        // Double check if it really is a first login or we already have a password to use
        if (passwordState == PasswordState.UNLOCK && !viewModel.appLockTimeOutDelegate.hasStoredPreference()) {
            // Only the state changes; views set up for UNLOCK in onViewCreated, such as the hidden
            // options button, keep their settings.
            passwordState = PasswordState.SET_PASSWORD
        } else {
            if (passwordState == PasswordState.UNLOCK &&
                viewModel.appLockTimeOutDelegate.hasStoredPreference() &&
                viewModel.autoBiometricPrompt
            ) {
                // The automatic prompt needs strong biometrics ready and biometrics enabled in the
                // view model; the method then returns at once.
                if (activity != null && BiometricManager.from(activity!!)
                        .canAuthenticate(BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS &&
                    viewModel.isBiometricEnabled()
                ) {
                    showBiometricPrompt(
                        resetInput = arguments?.getBoolean("key_force_unlock", false) ?: false,
                        forceUnlock = false
                    )
                    return
                }
            }
            if (passwordState == PasswordState.AUTH_BIOMETRIC && viewModel.appLockTimeOutDelegate.hasStoredPreference()) {
                // Every resume in AUTH_BIOMETRIC with a stored preference restarts authentication
                // with input reset.
                startAuthentication(resetInput = true, forceUnlock = false)
            }
        }
    }

    /**
     * Each inner when is fixed by its outer branch: LOW gives 4 PIN cells, MEDIUM gives 6, and
     * HIGH shows the text field with 8 in its hint.
     */
    private fun FragmentPasswordBinding.passwordComplexity(
        passwordComplexity: PasswordStrength
    ) {
        when (passwordComplexity) {
            PasswordStrength.LOW -> {
                inputPassword.isVisible = false
                inputPin.isVisible = true
                inputPin.setItemCount(
                    when (passwordComplexity) {
                        PasswordStrength.LOW -> 4
                        PasswordStrength.MEDIUM -> 6
                        PasswordStrength.HIGH -> 8
                    }
                )
            }
            PasswordStrength.MEDIUM -> {
                inputPassword.isVisible = false
                inputPin.isVisible = true
                inputPin.setItemCount(
                    when (passwordComplexity) {
                        PasswordStrength.LOW -> 4
                        PasswordStrength.MEDIUM -> 6
                        PasswordStrength.HIGH -> 8
                    }
                )
            }
            PasswordStrength.HIGH -> {
                inputPassword.isVisible = true
                inputPin.isVisible = false
                inputPassword.hint =
                    resources.getString(
                        R.string.password_hint,
                        when (passwordComplexity) {
                            PasswordStrength.LOW -> 4
                            PasswordStrength.MEDIUM -> 6
                            PasswordStrength.HIGH -> 8
                        }
                    )
            }
        }
    }

    /**
     * Chooses how authentication ends: blocked screen, an offer to enrol biometrics, the biometric
     * prompt, or finishing straight away. canAuthenticate is asked about strong biometrics only,
     * so a device with just a credential reaches the finishing branches.
     */
    fun startAuthentication(resetInput: Boolean, forceUnlock: Boolean) {
        // Get device hardware data
        if (viewModel.sharedPrefsStorage.allowBiometrics) {
            activity?.let {
                // Only these three statuses, and only with allowBiometrics set, lead to the
                // blocked screen with code 3; any other status continues below.
                when (BiometricManager.from(it).canAuthenticate(BIOMETRIC_STRONG)) {
                    BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE,
                    BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED,
                    BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE,
                    -> {
                        openBlockedScreen(3)
                        return
                    }
                    else -> {
                    }
                }
            }
        }
        if (activity != null && BiometricManager.from(activity!!)
                .canAuthenticate(BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED &&
            viewModel.isBiometricEnabled() && !changePassword
        ) {
            // No biometrics enrolled: the user is asked, and a positive answer opens the system
            // enrolment settings. A negative answer or a dismissal leaves this screen open without
            // finishing.
            viewModel.openConfirmationDialog(
                R.string.biometric_android_setup_dialog_title,
                R.string.biometric_android_setup_dialog_text,
                R.string.biometric_android_setup_dialog_positive_button,
                R.string.biometric_android_setup_dialog_negative_button
            ).observe(viewLifecycleOwner) { isSuccess ->
                if (isSuccess) {
                    intentNavigator().startIntent(
                        Intent("android.settings.BIOMETRIC_ENROLL")
                    )
                }
            }
        } else if (activity != null && BiometricManager.from(activity!!)
                .canAuthenticate(BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS &&
            viewModel.isBiometricEnabled() && !changePassword
        ) {
            showBiometricPrompt(resetInput, forceUnlock)
        } else if (changePassword) {
            // A password change never uses biometrics and passes the caller's resetInput on.
            finishUnlock(resetInput)
        } else {
            // This branch does not use the caller's resetInput. Example: redirect not disabled and
            // app lock on give true, so finishUnlock opens the lock screen again.
            finishUnlock(resetInput = !viewModel.isUnlockRedirectDisabled && sharedPrefsStorage.isAppLockEnabled())
        }
    }

    /**
     * A data class, so the log entry shows all three flags by name.
     */
    data class PasswordNotAcceptedInvestigationException(
        val ivEmpty: Boolean,
        val saltEmpty: Boolean,
        val encryptedPasswordEmpty: Boolean
    ) : Exception()

    fun finishUnlock(resetInput: Boolean) {
        /**
         * Reset first, so the lockout count restarts after any successful finish, including a
         * password change or a disable.
         */
        viewModel.sharedPrefsStorage.invalidAppUnlockAttempts = 0
        viewModel.unlock2()

        /**
         * Nothing below runs while the fragment is detached, including the routing and the
         * relaunch.
         */
        activity?.let { act ->
            getInputView().hideKeyboard()
            activity?.setResult(Activity.RESULT_OK)
            act.finish()

            // get returns Any?, so only a stored Boolean true matches.
            if (arguments?.get("key_initial_unlock") == true ||
                arguments?.get("key_set_initial_password") == true
            ) {
                mainRouter.routeOnStart()
            }

            // Checks the app-lock flag as it stands now, so a lock disabled just before this call
            // prevents the relaunch.
            if (resetInput && sharedPrefsStorage.isAppLockEnabled()) {
                val navigator = intentNavigator()
                navigator.startIntent(
                    Intent(navigator.context, SecurityActivity::class.java).apply {
                        putExtra("key_force_unlock", false)
                    }
                )
            }
        }
    }

    fun showBiometricPrompt(resetInput: Boolean, forceUnlock: Boolean) {
        // The device is not secured - no Pin code/ password is set.
        val hostActivity: Activity? = activity
        val keyguardManager = hostActivity
            ?.applicationContext
            ?.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager?
        if (keyguardManager?.isDeviceSecure != true) return

        Logger.d("biometricPrompt Initialised: ${::biometricPrompt.isInitialized}")
        // resetInput and forceUnlock go to the callback, which receives the prompt's outcome.
        val biometricCallback = BiometricAuthCallback(
            this,
            resetInput,
            forceUnlock
        )
        // A new prompt is bound to this fragment on every call and replaces the earlier instance
        // in the field.
        biometricPrompt =
            BiometricPrompt(this, executor, biometricCallback)

        Logger.d("BIOMETRIC  authenticate Launched")
        biometricPrompt.authenticate(biometricPromptInfo)
    }

    /**
     * Only unlock and disable count failures; setting and confirming pass false. Example: a fourth
     * failure sets the counter to 4 and shows 1 attempt left.
     */
    fun showWrongInput(shouldIncreaseAttemptsCount: Boolean) {
        getInputView().shake()

        context?.vibrate()
        if (shouldIncreaseAttemptsCount) {
            viewModel.sharedPrefsStorage.invalidAppUnlockAttempts = (
                viewModel.sharedPrefsStorage.invalidAppUnlockAttempts + 1
            )
            showAttemptsLeft()
        }
    }

    /**
     * Picks the field by the same complexity test as getInputView and clearInput, so all three
     * always work on the same input.
     */
    fun getInputText(): String {
        return if (passwordComplexity == PasswordStrength.HIGH) {
            binding.inputPassword.editText?.text.toString()
        } else {
            // A missing PIN text yields an empty string.
            binding.inputPin.text?.toString().orEmpty()
        }
    }

    fun getInputView(): View {
        return if (passwordComplexity == PasswordStrength.HIGH) {
            binding.inputPassword
        } else {
            binding.inputPin
        }
    }

    /**
     * Argument keys shared between callers and the set and confirm instances of this fragment.
     */
    companion object {
        const val FIRST_INPUT_KEY = "key_first_input"
        const val PASSWORD_CHANGE_KEY = "key_change_password"
        const val PASSWORD_COMPLEXITY_KEY = "key_password_complexity"
        const val PASSWORD_STATE_KEY = "key_password_state"
    }

}
