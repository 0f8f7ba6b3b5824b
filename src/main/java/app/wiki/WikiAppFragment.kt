/*
 * Shows a wiki app's articles in a RecyclerView with pull-to-refresh. The view model's articles
 * LiveData feeds the adapter, switches an empty-state layout on or off and stops the refresh
 * spinner. A swipe asks the view model to refresh. A tapped article comes back through
 * ArticleCallback and is opened through the app navigator with the view model's app and sender
 * ids.
 */
package app.wiki

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import allapps.HiltFragmentBase
import by.kirich1409.viewbindingdelegate.viewBinding
import app.content.actions.IntentNavigator
import app.widget.decor.EdgeSpacingDecoration
import com.quaranix.geiger.engage.android.R
import app.databinding.WikiAppFragmentBinding as FragmentWikiAppBinding
import com.quaranix.messenger.android.feature.apps.wikis.WikiAppViewModel
import com.quaranix.messenger.android.io.persistence.data.WikiArticle

class WikiAppFragment : HiltFragmentBase(R.layout.fragment_wiki_app, 3), ArticleCallback {

    val viewModel: WikiAppViewModel by viewModels()

    /**
     * Lazy so the adapter and decoration are built once per fragment, not per view creation. The
     * layout manager is built per view, as it can belong to only one RecyclerView.
     */
    private val adapter by lazy { WikiArticleAdapter(this, viewModel.translationsRepository) }
    private val layoutManager get() = LinearLayoutManager(requireContext())
    private val itemDecoration by lazy { EdgeSpacingDecoration() }

    private val binding by viewBinding(FragmentWikiAppBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            this.viewModel = this@WikiAppFragment.viewModel
            lifecycleOwner = viewLifecycleOwner

            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter
            recyclerView.addItemDecoration(itemDecoration)
            recyclerView.adapter = adapter

            // This is observed with the view lifecycle, so the observer goes away with the view.
            // Every emission clears isRefreshing, so the spinner stops even when the list comes
            // back null or empty.
            this@WikiAppFragment.viewModel.articles.observe(viewLifecycleOwner) {
                adapter.submitList(it)
                // the empty state (not available, go back) only while the wiki lists no article
                flexLayout.visibility = if (it.isNullOrEmpty()) View.VISIBLE else View.GONE
                refreshLayout.isRefreshing = false
            }

            refreshLayout.apply {
                setColorSchemeColors(ContextCompat.getColor(context, R.color.action_color))
                setOnRefreshListener { this@WikiAppFragment.viewModel.refresh() }
            }
        }
    }

    /**
     * Passes the tapped article's id together with the appId and senderId held by the view model.
     * The detail screen therefore gets the same app and sender as this list.
     */
    override fun onArticle(wikiArticle: WikiArticle) =
        IntentNavigator.openWikiArticle(requireNavigator(), wikiArticle.id, viewModel.appId, viewModel.senderId)
}
