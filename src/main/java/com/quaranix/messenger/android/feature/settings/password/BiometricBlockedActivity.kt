/*
 * Shows a screen saying biometric unlock is blocked. It shows a message and an action-button
 * label, both chosen from the error code the view model holds. On creation it parses any push
 * payload from the intent extras and resolves a navigator from a lazily built value. It then
 * builds a startup router from the two. The two labels are observed as live strings and written
 * into the bound views through text setters.
 */
package com.quaranix.messenger.android.feature.settings.password

import allapps.ClickHandler
import android.os.Bundle
import androidx.activity.viewModels
import app.biometric.BiometricBlockedBaseActivity
import app.biometric.BiometricBlockedBindingFunction
import app.biometric.BlockedTextUpdater as BiometricBlockedTextSetter
import com.quaranix.geiger.engage.android.R
import app.databinding.BiometricBlockedActivityBinding as ActivityBiometricBlockedBinding
import com.quaranix.messenger.android.io.model.receive.FirebasePayload
import app.di.PushHandlerFactory
import app.di.SettingsFactory
import javax.inject.Inject
import app.main.StartupRouter
import push.FirebasePayloadParser
import app.state.ObserverAdapter
import unnamed.SwitchLambda
import by.kirich1409.viewbindingdelegate.viewBinding
import app.content.actions.IntentNavigator
import kotlin.reflect.KProperty

class BiometricBlockedActivity : BiometricBlockedBaseActivity() {
    private val binding: ActivityBiometricBlockedBinding by viewBinding(
        BiometricBlockedBindingFunction
    )

    @Inject
    lateinit var firebaseUtils: FirebasePayloadParser

    @Inject
    lateinit var mainRouterFactory: PushHandlerFactory

    /**
     * Assigned only in onCreate, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var router: StartupRouter

    @Inject
    lateinit var unusedDependency: SettingsFactory
    /** The injected settings factory under the name SwitchLambda kind 25 reads. */
    val navigatorFactory: SettingsFactory get() = unusedDependency

    /**
     * Built on the first read of value in onCreate, and then reused for the activity's lifetime.
     */
    private val lazyState = lazy(SwitchLambda(this, 25))

    val viewModel: BiometricBlockedViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val arguments = intent.extras
        // With no extras the payload is null, and the router is still created with that null
        // payload.
        val firebasePayload: FirebasePayload? = arguments?.let(firebaseUtils::parseExtras)
        // The cast throws ClassCastException if the lazy value is not an IntentNavigator.
        val navigator = lazyState.value as IntentNavigator
        router = mainRouterFactory.createPushHandler(this, firebasePayload, navigator)

        // Message text depends on the biometric error code passed to the screen
        when (viewModel.errorCode) {
            1 -> viewModel.getLiveString(R.string.biometric_android_error_too_many_attempts)
            2 -> viewModel.getLiveString(R.string.biometric_android_error_try_again_later)
            3 -> viewModel.getLiveString(R.string.biometric_android_error_biometric_not_found)
            else -> viewModel.getLiveString(R.string.biometric_android_mandatory_message)
        }.observe(this, ObserverAdapter(15, BiometricBlockedTextSetter(binding, 0)))

        // The button label follows its own mapping, separate from the message. For example, code 3
        // shows the biometric-not-found message with the continue label, and code 0 shows the
        // mandatory message with continue too.
        when (viewModel.errorCode) {
            1 -> viewModel.getLiveString(R.string.shared_try_again)
            2 -> viewModel.getLiveString(R.string.shared_close)
            else -> viewModel.getLiveString(R.string.shared_continue)
        }.observe(this, ObserverAdapter(15, BiometricBlockedTextSetter(binding, 1)))

        // The click is routed to a handler that holds this activity.
        binding.actionButton.setOnClickListener(ClickHandler(this, 29))
    }

    companion object {
        /** The delegated properties (the binding) that the Java text setters read. */
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(BiometricBlockedActivity::binding)
    }
}
