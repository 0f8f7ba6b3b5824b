/*
 * Shows the home landing page as a RecyclerView feed and keeps it in step with HomepageViewModel.
 * onViewCreated wires the list and registers LiveData observers. Landing page results and widget
 * states go into the injected SectionAdapter, which is then handed to the FeedAdapter, while the
 * page source goes to the FeedAdapter directly. Lifecycle callbacks reload the page and track
 * visits, poll callbacks launch coroutine work, and file-chooser results are routed back to the
 * web view's pending callback.
 */
package app.home.homepages

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.ValueCallback
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.content.ui.BaseInjectFragment
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.home.homepages.HomepageViewModel
import app.databinding.HomepageFragmentBinding as FragmentHomepageBinding
import app.widget.decor.EdgeSpacingDecoration
import app.widget.decor.GridSpacingDecoration
import feed.adapter.FeedAdapter
import image.CoilImageLoader
import java.lang.ref.WeakReference
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.attachments.LinkClickHandler
import navigation.openLink
import section.SectionAdapter
import app.core.BaseUrlResolver
import app.channel.ui.NotificationCanceller
import app.di.SessionFactory
import by.kirich1409.viewbindingdelegate.viewBinding
import app.filechooser.FileChooserChromeClient
import poll.PollVoteUpdateListener
import poll.WidgetCallback

/**
 * The fragment passes itself to the widget adapter, so poll votes and link clicks from widgets
 * come back through the overrides below.
 */
class HomepageFragment :
        BaseInjectFragment(R.layout.fragment_homepage, 1), LinkClickHandler, PollVoteUpdateListener {

    @Inject
    internal lateinit var sectionAdapter: SectionAdapter

    @Inject
    lateinit var baseUrlResolver: BaseUrlResolver

    // The injector's (BaseInjectFragment case 1) names: the url resolver is this screen's navigator.
    internal val navigator: BaseUrlResolver get() = baseUrlResolver

    lateinit var sessionFactory: SessionFactory

    lateinit var notificationCanceller: NotificationCanceller

    /**
     * Supplies the image loader that is passed to the SectionAdapter on every landing page and
     * widget update.
     */
    @Inject
    internal lateinit var preferences: CoilImageLoader

    val viewModel by viewModels<HomepageViewModel>()

    /**
     * Built once per fragment with the fragment itself, so the same instance is reattached
     * whenever the view is recreated.
     */
    val adapter: FeedAdapter by lazy { FeedAdapter(this) }
    private val emptyStateDecoration by lazy { EdgeSpacingDecoration() }
    private val loadingDecoration by lazy { GridSpacingDecoration() }
    private val layoutManager get() = LinearLayoutManager(context)

    private val binding: FragmentHomepageBinding by viewBinding(FragmentHomepageBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            // A new layout manager is made each time the view is created; the decorations and
            // adapter are created lazily once per fragment and reattached.
            emptyStateRecyclerView.layoutManager = layoutManager
            emptyStateRecyclerView.addItemDecoration(loadingDecoration)
            emptyStateRecyclerView.addItemDecoration(emptyStateDecoration)
            emptyStateRecyclerView.adapter = adapter


            // Pull-to-refresh calls loadLandingPage with no argument, unlike onResume, which
            // passes false.
            swipeRefreshLayout.setOnRefreshListener {
                viewModel.loadLandingPage()
            }

            // The spinner follows isLoading, so loads started from onResume also show it.
            viewModel.isLoading.observe(viewLifecycleOwner) {
                swipeRefreshLayout.isRefreshing = it
            }

            // Sources are set before the section adapter is handed to the feed adapter, so the
            // feed receives it already populated for this result.
            viewModel.landingPageResult.observe(viewLifecycleOwner) {
                sectionAdapter.setSources(
                        it,
                        emptyStateRecyclerView,
                        navigator,
                        preferences.getImageLoader()
                )
                adapter.setSectionsAdapter(sectionAdapter)
            }

            // Widget states, such as the hero teaser slides posted by loadHeroTeasers, rebuild the
            // widget part of the section adapter.
            viewModel.widgetsState.observe(viewLifecycleOwner) {
                sectionAdapter.setWidgetAdapter(
                        it,
                        emptyStateRecyclerView,
                        navigator,
                        this@HomepageFragment,
                        preferences.getImageLoader()
                )

            }

            // View.post queues setSource on the RecyclerView's message queue, so it runs after the
            // current observer dispatch returns.
            viewModel.landingPageSource.observe(viewLifecycleOwner) { source ->
                binding.emptyStateRecyclerView.post { adapter.setSource(source) }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rebinds every item after a configuration change and does nothing if no adapter is
        // attached.
        binding.emptyStateRecyclerView.adapter?.notifyDataSetChanged()
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen records the visit with the current wall-clock time in milliseconds.
        viewModel.trackLandingPageVisit(Calendar.getInstance().timeInMillis)
    }

    /**
     * The reload passes false, and the visit is tracked with 0L rather than the current time used
     * in onPause.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadLandingPage(false)
        viewModel.trackLandingPageVisit(0L)
    }

    override fun openUrl(url: String) {
        requireActivity().openLink(url)
    }

    override fun notifyStatusChanged(
            position: Int,
            widgetId: String,
            optionId: String,
            value: String,
            uiCallBack: WidgetCallback
    ) {
        // uiCallBack is wrapped in the completion lambda given to refreshHomepageOption, so the
        // widget's UI update runs only when that function invokes it.
        launch { refreshHomepageOption(widgetId, optionId, value, position) { uiCallBack() } }
    }

    override fun notifyEventChanged(
            widgetId: String,
            optionId: String,
            position: Int,
            isDelete: Boolean,
            uiCallBack: WidgetCallback
    ) {
        // The position is passed after isDelete here, although it comes before it in this method's
        // parameters.
        launch { loadHomepageOption(widgetId, optionId, isDelete, position) { uiCallBack() } }
    }

    override fun createWebViewComponent(): FileChooserChromeClient {
        // The WeakReference keeps the chrome client from holding the fragment strongly.
        return FileChooserChromeClient(WeakReference(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        val webViewComponent = webViewComponent
        val filePathCallback: ValueCallback<Array<Uri>>? = webViewComponent.filePathCallback
        val cameraImagePath: String? = webViewComponent.cameraImagePath

        var result: Array<Uri>? = null

        // A result other than RESULT_OK, or any request code other than 1, goes to super and
        // leaves result null, so the pending callback receives null. For example, a cancelled
        // chooser with request code 1 yields null.
        if (Activity.RESULT_OK != resultCode) {
            super.onActivityResult(requestCode, resultCode, intent)
        } else if (1 == requestCode) {
            if ((intent == null || intent.dataString == null) && cameraImagePath != null) {
                // No data returned: fall back to the stored camera image path.
                result = arrayOf(Uri.parse(cameraImagePath))
            } else {
                // An intent carrying a data string yields a one-element array, for example a
                // picked file's content URI.
                intent?.dataString?.let { result = arrayOf(Uri.parse(it)) }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent)
        }

        // The callback is completed exactly here and then cleared, so a later result cannot
        // deliver to it a second time.
        filePathCallback?.onReceiveValue(result)
        webViewComponent.filePathCallback = null
    }
}
