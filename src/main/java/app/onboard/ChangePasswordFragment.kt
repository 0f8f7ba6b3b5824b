/*
 * Shows the change-password step of onboarding and connects its views to the shared
 * OnboardingViewModel. The view model comes from a ViewModelLazy whose store, factory and creation
 * extras all resolve through one lazily computed owner. The view binding comes from a
 * lifecycle-aware viewBinding delegate. When the view is created, the binding receives the view
 * model and the view lifecycle. Click and text listeners are then attached to the submit button,
 * the three password fields and the logo.
 */
package app.onboard

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import allapps.ClickHandler
import allapps.HiltFragmentBase
import unnamed.SwitchLambda
import contacts.MultiClickListener
import app.databinding.ChangePasswordBinding
import app.databinding.FragmentOnBoardingChangePasswordBinding
import kotlin.jvm.internal.PropertyReference1Impl
import app.text.TextWatcherAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.onboard.OnboardingViewModel

class ChangePasswordFragment : HiltFragmentBase(
    R.layout.fragment_on_boarding_change_password, 21
) {
    val viewModelDelegate: ViewModelLazy<OnboardingViewModel>
    val bindingDelegate = viewBinding<ChangePasswordFragment, FragmentOnBoardingChangePasswordBinding>(ChangePasswordBinder)

    init {
        val loader = SwitchLambda(this, 22)
        // NONE mode skips locking, so the owner must be resolved from a single thread; all three
        // suppliers share this lazy and therefore see the same owner.
        val ownerLazy = lazy(LazyThreadSafetyMode.NONE, loader)
        viewModelDelegate = ViewModelLazy(
            OnboardingViewModel::class,
            ViewModelStoreSupplier(ownerLazy, 28),
            ViewModelFactorySupplier(this, ownerLazy, 28),
            CreationExtrasSupplier(ownerLazy, 28)
        )
    }

    companion object {
        /**
         * Supplies the property reference that onViewCreated hands to bindingDelegate.getValue.
         */
        val bindingProperties = arrayOf(
            PropertyReference1Impl(
                ChangePasswordFragment::class.java,
                "binding",
                "getBinding()Lcom/quaranix/messenger/android/databinding/FragmentOnBoardingChangePasswordBinding;",
                0
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = bindingDelegate.getValue(
            this,
            bindingProperties[0]
        ) as FragmentOnBoardingChangePasswordBinding
        val value = viewModelDelegate.value
        // Assign the view model directly on the generated binding and request a rebind
        val bindingImpl = binding as ChangePasswordBinding
        bindingImpl.mViewModel = value
        // Locking the binding keeps this update of mDirtyFlags from interleaving with other locked
        // reads and writes of the same flags.
        synchronized(bindingImpl) {
            bindingImpl.mDirtyFlags = bindingImpl.mDirtyFlags or 0x20L
        }
        bindingImpl.notifyPropertyChanged(44)
        bindingImpl.requestRebind()
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.submitButton.setOnClickListener(MultiClickListener(27, this, binding))
        binding.confirmPasswordInput.addTextChangedListener(TextWatcherAdapter(this, 2))
        binding.newPasswordInput.addTextChangedListener(TextWatcherAdapter(this, 2))
        binding.currentPasswordInput.addTextChangedListener(TextWatcherAdapter(this, 2))
        binding.logoView.setOnClickListener(ClickHandler(this, 24))
    }
}
