/*
 * Shows a bottom sheet listing who liked a target. Its view model reads the target from the
 * fragment arguments, its paged list feeds the adapter, and a title string fills the header. Rows
 * call back through onPostAction to open the sender; if that throws, the view model's subtitle is
 * shown as a toast instead.
 */
package app.binding

import allapps.ClickHandler
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.content.Sender
import app.content.actions.FeatureManager
import app.content.actions.IntentNavigator
import app.databinding.BottomSheetReactionsListBinding
import app.db.migration.SharedPrefsStorage
import app.di.SettingsFactory
import app.timeline2.TimelinePostActionListener
import app.wiki.HiltInjectableFragment
import allapps.FunctionObserver
import app.observe.SwitchObserver
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.likes.ReactionsViewModel
import com.quaranix.messenger.android.ui.recyclerview.SmootherScrollingLinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import image.loader.ContactImageLoader
import kotlin.coroutines.CoroutineContext

@AndroidEntryPoint
class LikesFragment : HiltInjectableFragment(3), TimelinePostActionListener {
    lateinit var navigatorFactory: SettingsFactory
    lateinit var imageLoader: ContactImageLoader
    lateinit var featureManager: FeatureManager
    lateinit var sharedPrefsStorage: SharedPrefsStorage
    lateinit var coroutineContext: CoroutineContext
    private lateinit var binding: BottomSheetReactionsListBinding
    /**
     * Scoped to this fragment, so the view model survives view recreation but not the fragment
     * itself.
     */
    private val viewModel: ReactionsViewModel by viewModels({ this })

    /**
     * Lazy and built with viewLifecycleOwner, so it must first be read once the view exists, as
     * onViewCreated does, because viewLifecycleOwner is unavailable before that.
     */
    val reactionsAdapter by lazy {
        LikesAdapter(viewLifecycleOwner, imageLoader,coroutineContext, viewModel,this,sharedPrefsStorage,featureManager)}

    private val layoutManager by lazy { SmootherScrollingLinearLayoutManager(requireContext()) }

    private val eventTracker by lazy { navigatorFactory.createSettingsStore(requireActivity()) }

    override fun onPostAction(sender: Sender) {
        try {
            (eventTracker as IntentNavigator).openSenderTarget(sender)
        } catch (e: Exception) {
            // Old observers are removed first so that repeated failures do not stack up toasts.
            viewModel.subtitle.removeObservers(this)
            viewModel.subtitle.observe(this, FunctionObserver(29) {
                com.bumptech.glide.UiHelpers.showToast(this,it as CharSequence)
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.reactionsList.adapter = reactionsAdapter
        binding.reactionsList.layoutManager = layoutManager
        binding.avatarImage.setOnClickListener(ClickHandler(this,23))

        // Observed with the activity as owner, so the observer outlives this view; onDestroyView
        // removes those observers to keep them from piling up when the view is recreated.
        viewModel.pagedList.observe(requireActivity(),SwitchObserver(this,16))

        // The title arrives as LiveData keyed by a string resource and is bound to the view's
        // lifecycle.
        viewModel.getLiveString(R.string.like_list_title).observe(viewLifecycleOwner, FunctionObserver(29) { titleRes ->
            binding.titleText.text = titleRes as CharSequence?
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetReactionsListBinding.inflate(inflater, container, true)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.pagedList.removeObservers(requireActivity())
    }

    companion object {
        /** The likes of one target: ReactionsViewModel reads key_type and key_id from the arguments. */
        fun newInstance(targetType: String, targetId: String) = LikesFragment().apply {
            arguments = bundleOf("key_type" to targetType, "key_id" to targetId)
        }
    }
}
