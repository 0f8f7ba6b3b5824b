/*
 * Shows the home news list in a RecyclerView backed by NewsAdapter and keeps it in step with
 * NewsViewModel. Observers registered in onCreate push the paged list, loading flag, header text,
 * selected news and list state into the adapter. Pull-to-refresh and invalidation changes both
 * call adapter.refresh(). The adapter's click callback tracks taps, opens news entries in a web
 * view and toggles app widgets according to the view model's expansion behaviour.
 */
package app.news

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import app.api.InvalidationTracker
import app.db.migration.SharedPrefsStorage
import com.quaranix.geiger.engage.android.R
import app.databinding.HomeNewsFragmentBinding as FragmentHomeNewsBinding
import com.quaranix.messenger.android.feature.home.news.NewsViewModel
import com.quaranix.messenger.android.ui.recyclerview.SmootherScrollingLinearLayoutManager
import image.loader.ContactImageLoader
import allapps.HiltFragmentBase
import javax.inject.Inject
import by.kirich1409.viewbindingdelegate.viewBinding

class NewsFragment : HiltFragmentBase(R.layout.fragment_home_news, 17), SocialMarker {

    @Inject internal lateinit var sharedPrefsStorage: SharedPrefsStorage
    @Inject internal lateinit var invalidationTracker: InvalidationTracker
    @Inject internal lateinit var eventTracker: ContactImageLoader

    private val viewModel: NewsViewModel by viewModels()

    private val layoutManager by lazy { SmootherScrollingLinearLayoutManager(requireContext()) }
    private val binding by viewBinding(FragmentHomeNewsBinding::bind)
    private val adapter: NewsAdapter by lazy {
        NewsAdapter(
            eventTracker = eventTracker,
            analyticsEventTracker = viewModel.analyticsTracker
        ) {
            when (it) {
                is ListState.HeaderState -> {
                    // No-op
                }

                is ListState.ContentState.ContentItemState.NewsItemState -> {
                    viewModel.analyticsTracker.trackNewsEntryItemTap()
                    navigator().showWebview(it.url, true)
                }

                is ListState.ContentState.ContentItemState.AppItemState -> {
                    viewModel.analyticsTracker.trackNewsSelectorItemTap()
                    val state = it.appWidgetExpansionState
                    when (viewModel.appExpansionBehaviour) {
                        // Per-widget mode flips only the tapped widget, with no adapter
                        // notification here.
                        AppExpansionBehaviour.EXPANDED_PER_WIDGET -> state.onChangeExpanded(!state.isExpanded.value)
                        AppExpansionBehaviour.EXPANDED_GLOBALLY -> {
                            // No-op
                        }

                        AppExpansionBehaviour.EXPANDED_ONCE -> {
                            // isFirst is computed before the toggle below, so it is true only when
                            // no content item was expanded yet. Computing it afterwards would
                            // count the clicked item itself.
                            val isFirst = adapter.items
                                .filterIsInstance<ListState.ContentState.ContentItemState>().indexOfFirst { item ->
                                    item.appWidgetExpansionState.isExpanded.value
                                } == -1
                            state.onChangeExpanded(!state.isExpanded.value)

                            // For example, if nothing is expanded and one item is tapped, isFirst
                            // is true and all content items with expanded app items are rebound. A
                            // later tap rebinds just the tapped row, found by identity, and only
                            // while it is still in the list.
                            if (isFirst) {
                                adapter.notifyContentItemsWithExpandedAppItems()
                            } else {
                                adapter.items.indexOfFirst { listState ->
                                    listState === it
                                }.let { clickedItemPosition ->
                                    if (clickedItemPosition >= 0) {
                                        adapter.notifyItemChanged(clickedItemPosition)
                                    }
                                }
                            }
                        }
                    }

                }
            }
        }
    }
    private val itemDecoration by lazy { HomeListItemDecoration() }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fresh fragment asks for data; after recreation with saved state, no refresh is started
        // here.
        if (savedInstanceState == null) {
            viewModel.refresh()
        }

        viewModel.pagedList.observe(this) {
            adapter.submitList(it)
        }
        // Null values are ignored, and each non-null value sets the swipe spinner and shows the
        // news header again.
        viewModel.loadingState.observe(this) { isLoading ->
            isLoading?.let { loading ->
                binding.swipeRefreshLayout.isRefreshing = loading
                adapter.showNewsHeader()
            }
        }
        viewModel.headerText.observe(this) { headerText ->
            headerText?.let { text ->
                adapter.setHeaderText(text)
            }
        }
        viewModel.selectedNews.observe(this) { selectedNews ->
            selectedNews?.let {
                adapter.setSelectedNews(it)
            }
        }
        viewModel.newsListState.observe(this) {
            adapter.showNewsHeader(it)
        }
        // Any invalidation reloads the list the same way a pull-to-refresh does.
        invalidationTracker.changes.observe(this) {
            adapter.refresh()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding.newsRecyclerView) {
            // The qualified references are needed because inside with(), plain layoutManager and
            // adapter would resolve to the RecyclerView's own properties.
            layoutManager = this@NewsFragment.layoutManager
            addItemDecoration(itemDecoration)
            adapter = this@NewsFragment.adapter
        }
        binding.swipeRefreshLayout.run {
            setColorSchemeColors(ContextCompat.getColor(context, R.color.action_color))
            setOnRefreshListener {
                adapter.refresh()
            }
        }
    }

    override fun scrollToTop() {
        // With an empty list there is no position 0 to scroll to, so nothing happens.
        if (adapter.items.count() > 0) {
            binding.newsRecyclerView.scrollToPosition(0)
        }
    }

    /** An article shown under this list has its data (ArticleDetailsHandler): the list stops refreshing. */
    fun onChildDataReady() {
        // Only clears the spinner, and a later loading value from the view model can turn it on
        // again.
        binding.swipeRefreshLayout.isRefreshing = false
    }

    override fun onSetupMenu() {
        called = true
    }
}
