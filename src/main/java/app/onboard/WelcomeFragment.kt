/*
 * Shows the onboarding welcome screen, binds its layout to OnboardingViewModel and routes its two
 * buttons to WelcomeClickListener. The store, factory and extras suppliers all read one lazy
 * activity owner, so the view model is the instance kept in the activity's store.
 */
package app.onboard

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import allapps.HiltFragmentBase
import by.kirich1409.viewbindingdelegate.viewBinding
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.onboard.OnboardingViewModel

class WelcomeFragment : HiltFragmentBase(R.layout.fragment_on_boarding_welcome, 23) {
    internal val viewModel: OnboardingViewModel by run {
        // the view model is shared with the hosting owner, resolved lazily on first access
        val owner = lazy(LazyThreadSafetyMode.NONE) { requireActivity() }
        ViewModelLazy(
            OnboardingViewModel::class,
            ViewModelStoreSupplier(owner, 0),
            ViewModelFactorySupplier(this@WelcomeFragment, owner, 0),
            CreationExtrasSupplier(owner, 0)
        )
    }
    private val welcomeBinding by viewBinding(WelcomeBindingFactory)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        welcomeBinding.run {
            // Lets data-bound LiveData follow the view's lifecycle instead of the fragment's,
            // which outlives the view.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@WelcomeFragment.viewModel
            firstButton.setOnClickListener(WelcomeClickListener(this@WelcomeFragment, 0))
            secondButton.setOnClickListener(WelcomeClickListener(this@WelcomeFragment, 1))
        }
    }
}
