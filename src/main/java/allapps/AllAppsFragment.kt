/*
 * Builds the screen that lists apps. onViewCreated sets up a RecyclerView with three decorations
 * and the adapter, observes the view model's load state, and starts a load. The load result passes
 * through that state into apps and then to the adapter. Clicks come back through openApp, which
 * opens the app either directly or by deep link. navigator must be set before the view is created,
 * because the adapter reads it.
 */
package allapps

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import app.content.actions.DeepLinkRouter
import app.di.HolderThree
import app.api.TranslationsRepository
import by.kirich1409.viewbindingdelegate.viewBinding
import app.widget.decor.EdgeSpacingDecoration
import app.widget.decor.GridSpacingDecoration

import com.quaranix.geiger.engage.android.R
import app.databinding.AllAppsFragmentBinding as FragmentAllAppsBinding
import com.quaranix.messenger.android.feature.apps.AllAppsViewModel
import com.quaranix.messenger.android.feature.home.news.FeedsViewModel
import com.quaranix.messenger.android.io.model.receive.AppResponse

import kotlinx.coroutines.launch

class AllAppsFragment : HiltFragmentBase(R.layout.fragment_all_apps, 0), AppClickHandler {

    lateinit var navigator: HolderThree

    private val viewModel: AllAppsViewModel by viewModels()
    private val binding by viewBinding(FragmentAllAppsBinding::bind)

    /**
     * Built on first use, which happens when stickyHeader is created during onViewCreated, so
     * navigator must already be assigned by then or the lateinit read throws.
     */
    private val adapter by lazy { AllAppsAdapter(this, navigator.factoryProvider.component.translationsRepositoryProvider.get() as TranslationsRepository) }
    private val layoutManager by lazy { LinearLayoutManager(context) }
    private val stickyHeader by lazy { GroupHeaderDecoration(requireContext(), adapter) }
    private val dividerDecoration by lazy { GridSpacingDecoration() }
    private val spacingDecoration by lazy { EdgeSpacingDecoration() }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        binding.recyclerView.run {
            layoutManager = this@AllAppsFragment.layoutManager
            addItemDecoration(spacingDecoration)
            addItemDecoration(dividerDecoration)
            // Added last, so the header decoration runs after the spacing and divider ones.
            addItemDecoration(stickyHeader)
            adapter = this@AllAppsFragment.adapter
        }

        // Bound to the view lifecycle, so updates stop once this view is destroyed.
        viewModel.loadState.observe(viewLifecycleOwner, ::apps)

        // The view model is the coroutine scope of the load
        with(viewModel) {
            // Runs on every onViewCreated, so a recreated view triggers a fresh load.
            launch {
                loadState.value = pageRepository.getAppsForSender(senderId)
            }
        }
    }

    override fun openApp(app: AppResponse) {

        // Keys listed in DIRECT_APP_KEYS skip the deep link.
        when (app.key) {
            in FeedsViewModel.DIRECT_APP_KEYS -> router().openAppDirect(app)
            else -> {
                val deepLinkUrl = router().buildDeepLink(app)
                DeepLinkRouter.openDeepLink(requireActivity(), deepLinkUrl)
            }
        }

    }

    private fun apps(apps: List<AppResponse>) {
        adapter.submitList(apps)
    }

}
