/*
 * Shows the domain-entry step of onboarding and binds its layout to the shared
 * OnboardingViewModel. The view model is obtained through a ViewModelLazy with one lazily resolved
 * owner. On view creation the fragment hands the view model and the view lifecycle to the binding.
 * It then wires the submit button, the domain field, the hint text and the icon. The domain field
 * carries two text watchers. One of them is a DomainTextWatcher kept per fragment, which is
 * pointed at the current suffix field and input layout before it is attached.
 */
package app.onboard

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import app.activity.EditorActionListener
import allapps.ClickHandler
import allapps.HiltFragmentBase
import unnamed.SwitchLambda
import contacts.MultiClickListener
import app.databinding.FragmentOnBoardingDomainInputBinding
import app.databinding.OnboardingDomainBinding
import app.home.homepages.HomepageDependencyProvider
import kotlin.jvm.internal.PropertyReference1Impl
import app.state.ObserverAdapter
import app.text.TextWatcherAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import app.wiki.ActionLambda
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.onboard.OnboardingViewModel

class DomainInputFragment : HiltFragmentBase(
    R.layout.fragment_on_boarding_domain_input, 22
) {
    val viewModelDelegate: ViewModelLazy<OnboardingViewModel>
    val bindingDelegate = viewBinding<DomainInputFragment, FragmentOnBoardingDomainInputBinding>(DomainInputBinder)
    /**
     * Created once per fragment instance, so a recreated view reuses the same watcher and
     * onViewCreated overwrites its view fields.
     */
    val domainWatcher by lazy(HomepageDependencyProvider(10))

    init {
        val loader = SwitchLambda(this, 21)
        val ownerLazy = lazy(LazyThreadSafetyMode.NONE, loader)
        viewModelDelegate = ViewModelLazy(
            OnboardingViewModel::class,
            ViewModelStoreSupplier(ownerLazy, 29),
            ViewModelFactorySupplier(this, ownerLazy, 29),
            CreationExtrasSupplier(ownerLazy, 29)
        )
    }

    companion object {
        @JvmField
        val bindingProperties = arrayOf(
            PropertyReference1Impl(
                DomainInputFragment::class.java,
                "binding",
                "getBinding()Lcom/quaranix/messenger/android/databinding/FragmentOnBoardingDomainInputBinding;",
                0
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = bindingDelegate.getValue(this, bindingProperties[0]) as FragmentOnBoardingDomainInputBinding
        binding.setLifecycleOwner(viewLifecycleOwner)
        val value = viewModelDelegate.value
        // Assign the view model directly on the generated binding and request a rebind
        val bindingImpl = binding as OnboardingDomainBinding
        bindingImpl.mViewModel = value
        synchronized(bindingImpl) {
            bindingImpl.mDirtyFlags = bindingImpl.mDirtyFlags or 0x10L
        }
        bindingImpl.notifyPropertyChanged(44)
        bindingImpl.requestRebind()
        binding.submitButton.setOnClickListener(MultiClickListener(28, this, binding))
        (binding.inputLayout.prefixTextView).apply {
            // The prefix view is taken out of focus traversal, and the platform value 2
            // (IMPORTANT_FOR_ACCESSIBILITY_NO) takes it out of accessibility. Focus and screen
            // readers therefore go to the editable field.
            setFocusable(false)
            setFocusableInTouchMode(false)
            setImportantForAccessibility(2)
        }
        val domain = binding.inputEditText
        domain.addTextChangedListener(TextWatcherAdapter(binding, 3))
        val watcher = domainWatcher as DomainTextWatcher
        val domainSuffix = binding.secondInputEditText
        // The watcher's fields are set before it is attached below, so its first callback already
        // sees the current views.
        watcher.domainSuffix = domainSuffix
        val textChangedOnPrefix = binding.inputLayout
        watcher.domainTextInputLayout = textChangedOnPrefix
        domain.addTextChangedListener(watcher)
        val domainHintText = viewModelDelegate.value.yourDomainHintText
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // the hint callback does not run against a destroyed view's binding.
        domainHintText.observe(viewLifecycleOwner, ObserverAdapter(3, ActionLambda(6, binding, domain, this)))
        domain.requestFocus()
        domain.setOnEditorActionListener(EditorActionListener(binding, 1))
        binding.iconView.setOnClickListener(ClickHandler(this, 25))
    }
}
