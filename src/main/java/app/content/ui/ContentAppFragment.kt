/*
 * Shows the content app's widgets in a swipe-refreshable list and sends poll votes and answers
 * back through the view model. onViewCreated wires the binding, decorations and adapter, observes
 * loading, content, navigation and message data, then asks for the widgets and the empty-state
 * event. Each poll callback runs a coroutine that submits to the view model, puts the returned
 * widget into the adapter at the clicked position, then calls the widget's callback. The lazy
 * adapter is built from the injected session factory, so injection must finish before the view is
 * created.
 */
package app.content.ui

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.attachments.LinkClickHandler
import by.kirich1409.viewbindingdelegate.viewBinding
import app.content.actions.DeepLinkRouter
import app.databinding.FragmentContentAppBinding
import app.di.SessionFactory
import app.core.BaseUrlResolver
import app.filechooser.FileChooserChromeClient
import app.views.ViewUtils.dpToPx
import app.util.showToast
import app.widget.decor.EdgeSpacingDecoration
import app.widget.decor.GridSpacingDecoration
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.apps.content.ContentAppViewModel
import com.quaranix.messenger.android.ui.recyclerview.SmootherScrollingLinearLayoutManager
import feed.adapter.WidgetAppType
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.launch
import poll.PollVoteUpdateListener
import poll.WidgetCallback

class ContentAppFragment : BaseInjectFragment(R.layout.fragment_content_app, 0), LinkClickHandler, PollVoteUpdateListener {

    @Inject
    lateinit var sessionFactory: SessionFactory

    // Set by BaseInjectFragment (variant 0).
    lateinit var baseUrlResolver: BaseUrlResolver

    private val binding by viewBinding(FragmentContentAppBinding::bind)

    val viewModel by viewModels<ContentAppViewModel>()

    /**
     * Built on first access, which is the adapter assignment in onViewCreated; this fragment is
     * passed as several of the session's handlers.
     */
    private val widgetsAdapter by lazy {
        sessionFactory.createSession(
            WidgetAppType.APP_TYPE_CONTENT,
            navigatorFactoryHolder,
            this,
            GridSpacingDecoration(dpToPx(8), 0, true),
            this,
            this,
            intentNavigator,
            deepLinkRouter,
            null,
            this
        )
    }

    private val itemDecoration by lazy { EdgeSpacingDecoration() }
    private val spacingDecoration by lazy { GridSpacingDecoration(dpToPx(8), 0, false) }

    private val layoutManager by lazy { SmootherScrollingLinearLayoutManager(requireContext()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.lifecycleOwner = viewLifecycleOwner
        // Each navigation event is cast to ContentAppUIModel and becomes the layout's bound model;
        // any other event type throws ClassCastException.
        viewModel.navigationEvents.observe(viewLifecycleOwner) { binding.viewModel = it as ContentAppUIModel }
        binding.recyclerView.layoutManager = layoutManager

        // Decorations apply in the order they are added, so spacing is laid out before the edge
        // decoration.
        binding.recyclerView.addItemDecoration(spacingDecoration)
        binding.recyclerView.addItemDecoration(itemDecoration)

        // "This homepage is empty." only while the app shows no widget
        binding.recyclerView.emptyView = binding.emptyText
        binding.recyclerView.adapter = widgetsAdapter
        binding.swipeRefresh.setOnRefreshListener(::refreshFeed)

        viewModel.isLoading.observe(viewLifecycleOwner) {
            binding.swipeRefresh.isRefreshing = it
        }

        viewModel.content.observe(viewLifecycleOwner) { feedItem ->
            when (feedItem) {
                // An unsupported result leaves the adapter's current items unchanged.
                ContentAppWidget.Unsupported -> Unit
                is ContentAppWidget.Supported ->
                    widgetsAdapter.setItems(feedItem.widgetItems)
            }
        }

        // Observers are registered before these calls, so results posted by the view model reach
        // the views.
        viewModel.fetchWidgets()
        viewModel.makeEmptyStateNavigationEvent(R.string.homepage_empty_state)
        viewModel.messageEvents.observe(viewLifecycleOwner) { message -> requireActivity().showToast(message) }
    }

    override fun notifyEventChanged(
        widgetId: String,
        optionId: String,
        clickedPosition: Int,
        vote: Boolean,
        uiCallBack: WidgetCallback
    ) {
        // The adapter item is replaced only after the vote submission returns, and the widget's
        // callback runs only after that replacement.
        launch {
            val updatedPollWidget =
                viewModel.submitWidgetPollVote(widgetId, optionId, vote)
            // Replaces by position, so the item at clickedPosition is overwritten even if the list
            // changed while the call was suspended.
            widgetsAdapter.replaceItem(updatedPollWidget, clickedPosition)
            uiCallBack()
        }
    }

    override fun notifyStatusChanged(
        clickedPosition: Int,
        widgetId: String,
        optionId: String,
        answer: String?,
        uiCallBack: WidgetCallback
    ) {
        launch {
            val updatedWidget =
                viewModel.submitWidgetAnswer(widgetId, optionId, answer)
            widgetsAdapter.replaceItem(updatedWidget, clickedPosition)
            uiCallBack()
        }
    }

    override fun createWebViewComponent(): FileChooserChromeClient {
        // Holding the fragment through a WeakReference keeps the chrome client from keeping the
        // fragment alive.
        return FileChooserChromeClient(WeakReference<Fragment>(this))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rebinds every item so widgets redraw for the new configuration.
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    private fun refreshFeed() {
        viewModel.refreshFeed()
        // Shows the spinner at once; the isLoading observer later sets it to match the view model.
        binding.swipeRefresh.isRefreshing = true
    }

    override fun openUrl(url: String) {
        deepLinkRouter.openDeepLink(url)
    }
}
