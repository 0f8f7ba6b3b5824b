/*
 * Shows a page's info and a subscribe button inside the subscription detail activity, sharing that
 * activity's view model. onViewCreated sets the button's visibility from a feature flag, wires its
 * click to SubscribeClickListener, and observes uiState and sizeErrorEvent for the view's
 * lifetime. Each show*State method makes the button visible, swaps its background drawable and
 * binds the label from a different LiveData. onAttach must run before any click, because the click
 * path reads subscriptionListener.
 */
package app.feature.subscription

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelStoreOwner
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.pagesubscriptiondetail.PageSubscriptionDetailActivity
import com.quaranix.messenger.android.feature.pagesubscriptiondetail.PageSubscriptionDetailViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import app.databinding.PageInfoBinding2 as PageInfoFragmentBinding
import app.home.ActionLambda
import app.state.ObserverAdapter
import app.observe.SwitchObserver
import allapps.HiltFragmentBase

class PageInfoFragment : HiltFragmentBase(R.layout.page_info_fragment, 26) {

    /**
     * Set in onAttach only when the host is PageSubscriptionDetailActivity; reading it otherwise
     * throws UninitializedPropertyAccessException.
     */
    lateinit var subscriptionListener: PageSubscriptionDetailActivity

    // Owned by the hosting activity, so it is shared with it.
    @Suppress("UNCHECKED_CAST")
    val viewModel: PageSubscriptionDetailViewModel by viewModels(ArgumentProvider(this, 0) as () -> ViewModelStoreOwner)

    val binding: PageInfoFragmentBinding by viewBinding(PageInfoBindingFunction as (View) -> PageInfoFragmentBinding)

    /**
     * Computed on first read from the fragment arguments, so later changes to the arguments are
     * not seen.
     */
    val senderIdLazy: Lazy<Any> = lazy(ArgumentProvider(this, 1) as () -> Any)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Lets data-binding expressions in the layout follow the view lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        val subscribeButton = binding.subscribeButton
        // The button shows only when the FOLLOW_PAGE feature is enabled.
        subscribeButton.visibility = if (viewModel.featureManager.hasFeature("FOLLOW_PAGE")) View.VISIBLE else View.GONE
        subscribeButton.setOnClickListener(SubscribeClickListener(this, 0))
        // Both observers use viewLifecycleOwner, so they detach when the view is destroyed and are
        // added again for each new view.
        viewModel.uiState.observe(viewLifecycleOwner, SwitchObserver(this, 18))
        val sizeErrorEvent = viewModel.sizeErrorEvent
        sizeErrorEvent.observe(viewLifecycleOwner, ObserverAdapter(7, ActionLambda(this, 22)))
    }

    fun showAutoSubscribeState() {
        binding.subscribeButton.visibility = View.VISIBLE
        binding.subscribeButton.background = ContextCompat.getDrawable(requireContext(), R.drawable.auto_subscribe_page_background)
        val label = binding.subscribeLabel
        // Each call registers another label observer; observers from earlier calls stay until the
        // view lifecycle ends.
        viewModel.autoSubscribeLabel.observe(viewLifecycleOwner, ObserverAdapter(7, SubscribeLabelBinder(label, this, 1)))
    }

    fun showSubscribedState() {
        binding.subscribeButton.visibility = View.VISIBLE
        binding.subscribeButton.background = ContextCompat.getDrawable(requireContext(), R.drawable.ripple_subscribed_page_background)
        val label = binding.subscribeLabel
        viewModel.subscribedLabel.observe(viewLifecycleOwner, ObserverAdapter(7, SubscribeLabelBinder(label, this, 0)))
    }

    /** The page is not subscribed: the subscribe button with its label (SwitchObserver kind 18). */
    fun showUnsubscribedState() {
        binding.subscribeButton.visibility = View.VISIBLE
        binding.subscribeButton.background = ContextCompat.getDrawable(requireContext(), R.drawable.ripple_subscribe_page_background)
        val label = binding.subscribeLabel
        viewModel.getLiveString(R.string.page_subscribe_button).observe(viewLifecycleOwner, ObserverAdapter(7, SubscribeLabelBinder(label, this, 0)))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A safe cast: with any other host, subscriptionListener stays unset.
        val activity = context as? PageSubscriptionDetailActivity
        if (activity != null) {
            subscriptionListener = activity
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.uiState.removeObservers(this)
    }
}
