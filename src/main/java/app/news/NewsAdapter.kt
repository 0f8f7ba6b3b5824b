package app.news

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagedList
import androidx.recyclerview.widget.RecyclerView
import app.core.AnalyticsTracker
import app.db.migration.NewsItem
import image.loader.ContactImageLoader
import kotlinx.coroutines.flow.MutableStateFlow

/** Whether one row's app widget is expanded. */
class AppWidgetExpansionState {
    val isExpanded = MutableStateFlow(false)

    fun onChangeExpanded(expanded: Boolean) {
        isExpanded.value = expanded
    }
}

/** The news list's rows: the header, then the content rows (news entries; app rows for an app's widget). */
sealed class ListState {
    class HeaderState(val text: String) : ListState()

    sealed class ContentState : ListState() {
        sealed class ContentItemState(val appWidgetExpansionState: AppWidgetExpansionState = AppWidgetExpansionState()) : ContentState() {
            class NewsItemState(val newsItem: NewsItem, val url: String) : ContentItemState()

            class AppItemState(val appId: String) : ContentItemState()
        }
    }
}

/**
 * The news screen's list (NewsFragment): a header row with the header text, then one row per loaded news entry
 * (its title); a tap hands the row's state to [onClick]. Rows follow the paged list as its pages load.
 */
class NewsAdapter(
    private val eventTracker: ContactImageLoader,
    private val analyticsEventTracker: AnalyticsTracker,
    private val onClick: (ListState) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<ListState> = listOf(ListState.HeaderState(""))
        private set
    private var pagedList: PagedList<NewsItem>? = null
    private var headerText = ""
    private val newsStates = HashMap<String, ListState.ContentState.ContentItemState.NewsItemState>()
    private val pageCallback = object : PagedList.Callback() {
        override fun onChanged(position: Int, count: Int) = rebuild()
        override fun onInserted(position: Int, count: Int) = rebuild()
        override fun onRemoved(position: Int, count: Int) = rebuild()
    }

    fun submitList(list: PagedList<NewsItem>?) {
        pagedList?.removeWeakCallback(pageCallback)
        pagedList = list
        list?.addWeakCallback(pageCallback)
        rebuild()
    }

    fun setHeaderText(text: String) {
        headerText = text
        rebuild()
    }

    /** The selected entry is shown again with its current content. */
    fun setSelectedNews(news: NewsItem) {
        newsStates.remove(news.news.id)
        rebuild()
    }

    fun showNewsHeader(news: NewsItem? = null) {
        news?.let { setSelectedNews(it) } ?: notifyItemChanged(0)
    }

    /** Reloads the entries: the paged list's source is read anew. */
    fun refresh() {
        pagedList?.dataSource?.invalidate()
    }

    fun notifyContentItemsWithExpandedAppItems() {
        items.forEachIndexed { index, state -> if (state is ListState.ContentState.ContentItemState) notifyItemChanged(index) }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun rebuild() {
        items = listOf(ListState.HeaderState(headerText)) + pagedList.orEmpty().filterNotNull().map {
            newsStates.getOrPut(it.news.id) { ListState.ContentState.ContentItemState.NewsItemState(it, blogUrl(it)) }
        }
        notifyDataSetChanged()
    }

    /** The entry's web address in the form UrlUtils.parseBlogUrl reads (page id, blog app id, article id). */
    private fun blogUrl(item: NewsItem) = "/pages/${item.news.senderId}/apps/blog/${item.news.appId}/view/${item.news.id}"

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val state = items[position]
        (holder.itemView as TextView).text = when (state) {
            is ListState.HeaderState -> state.text
            is ListState.ContentState.ContentItemState.NewsItemState -> state.newsItem.news.title.orEmpty()
            is ListState.ContentState.ContentItemState.AppItemState -> state.appId
        }
        holder.itemView.setOnClickListener { onClick(state) }
        if (position > 0) pagedList?.loadAround(position - 1)
    }
}
