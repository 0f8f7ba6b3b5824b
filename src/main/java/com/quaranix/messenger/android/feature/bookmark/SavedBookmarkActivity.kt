/*
 * Shows the user's saved bookmarks in a list and opens each one according to its kind. onCreate
 * wires the toolbar, starts a load on the view model and observes its bookmarks, loading flag,
 * count and error message. Pull-to-refresh calls loadBookmarks again. The activity implements the
 * listener interfaces and forwards their item, sender, media, file and link callbacks to the
 * navigator or the url handler.
 */
package com.quaranix.messenger.android.feature.bookmark

import android.os.Bundle
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat

import app.news.StringPairCallback
import app.image.ImageListener

import allapps.GeneratedActivityBase

import bookmarks.BookmarkItemListener
import app.bookmark.SavedBookmarkAdapter
import app.bookmark.BookmarkActivityCallback

import com.quaranix.geiger.engage.android.R
import app.databinding.ActivitySavedBookmarksBinding
import app.databinding.DetailScreenToolbarBinding as ViewDetailScreenToolbarBinding
import com.quaranix.messenger.android.io.model.receive.TimelineItemType
import com.quaranix.messenger.android.io.persistence.data.SavedBookMarkItem

import com.google.android.material.appbar.AppBarLayout

import by.kirich1409.viewbindingdelegate.viewBinding

import app.di.ReceiverComponentHolder

import javax.inject.Inject

import links.LinkClickListener

import app.timeline2.TimelinePostActionListener

import app.sync.MimeTypeResolver as MimeTypeGuesser

import model.Article
import app.content.Sender

import storage.ArticleNavigationData

import timeline.TimelineItemListener

import ui.click

class SavedBookmarkActivity :
    GeneratedActivityBase(R.layout.activity_saved_bookmarks, 3),
    TimelinePostActionListener, ImageListener, LinkClickListener, TimelineItemListener, BookmarkItemListener,
    StringPairCallback {

    @Inject
    lateinit var factory: ReceiverComponentHolder

    @Inject
    lateinit var mimeTypeGuesser: MimeTypeGuesser

    val binding: ActivitySavedBookmarksBinding by viewBinding(ActivitySavedBookmarksBinding::bind)

    val toolbarBinding: ViewDetailScreenToolbarBinding by viewBinding(ViewDetailScreenToolbarBinding::bind)

    val viewModel: SavedBookmarkViewModel by viewModels()

    /**
     * Lazy, so the adapter is first built in onCreate, with the activity as its argument.
     */
    val adapter by lazy { SavedBookmarkAdapter(this) }

    /** The screen's url navigator: BaseActivity's deep-link router. */
    private val urlHandler get() = analytics

    override fun onPostAction(sender: Sender) {
        navigator.openSender(sender)
    }

    override fun onItemsUpdated(position: Int, list: List<*>) {
        navigator.openMedia(position, list)
    }

    /**
     * Picks the destination from itemType. Page, community, event and article items read their
     * nested object, and the other kinds use targetId.
     */
    override fun openBookmarkItem(item: SavedBookMarkItem) {
        when (item.itemType) {
            TimelineItemType.POST -> navigator.openTimelineItem(item.targetId)
            // A missing page gives an empty id rather than skipping navigation.
            TimelineItemType.PAGE -> navigator.openPage(item.page?.id ?: "")
            // Nothing opens when the workspace or its slug is null.
            TimelineItemType.COMMUNITY -> item.workspace?.slug?.let { communityTarget ->
                navigator.openCommunity(communityTarget)
            }
            TimelineItemType.EVENT -> navigator.openTimelineItem(item.event?.id)
            // Wiki items open as a url built from the article's stored params.
            TimelineItemType.WIKI -> urlHandler.openUrl(
                navigator.buildArticleUrl(item.article?.articleTarget?.params)
            )
            // Starts from Article.EMPTY, which is replaced when params exist, and a null params id
            // becomes an empty id. For example, params with id null, senderId s and appId a give
            // Article("", s, a, typeName).
            TimelineItemType.BLOG -> {
                var navigationData = ArticleNavigationData(Article.EMPTY)
                item.article?.articleTarget?.params?.let { articleParams ->
                    navigationData = ArticleNavigationData(
                        Article(
                            articleParams.id ?: "",
                            articleParams.senderId,
                            articleParams.appId,
                            typeName = item.article?.typeName
                        )
                    )
                }
                navigator.openArticle(navigationData.article)
            }
            else -> navigator.openTimelineItem(item.targetId)
        }
    }

    /**
     * Opens the file at downloadUrl with a MIME type guessed from that url's path.
     */
    override fun onTextsChanged(
        downloadUrl: String,
        fileName: String?
    ) {
        navigator.openFile(
            downloadUrl,
            mimeTypeGuesser.mimeTypeForPath(downloadUrl)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.screenTracker.trackScreen("Bookmarks")
        // Shows the spinner at once; the isLoading observer below turns it off and treats null as
        // false.
        binding.swipeRefreshLayout.isRefreshing = true
        // The toolbar's layout params are cast to AppBarLayout.LayoutParams below, so the toolbar
        // must sit inside an AppBarLayout. The flags let it scroll away and reappear on any
        // downward scroll.
        setSupportActionBar(toolbarBinding.detailScreenToolbar)
        supportActionBar?.title = null // remove default screen title
        (toolbarBinding.detailScreenToolbar.layoutParams as AppBarLayout.LayoutParams).scrollFlags =
            AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
        toolbarBinding.detailScreenToolbarTitle.text = getString(R.string.stories_saved_items)
        toolbarBinding.detailScreenToolbarBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.recyclerView.adapter = adapter
        // The load starts before the observers are attached. LiveData delivers its latest value on
        // observe, so a result that arrives first is not lost.
        viewModel.loadBookmarks()
        viewModel.bookmarks.observe(this) {
            adapter.submitList(it)
        }
        viewModel.isLoading.observe(this) {
            binding.swipeRefreshLayout.isRefreshing = it ?: false
        }
        binding.swipeRefreshLayout.apply {
            setColorSchemeColors(ContextCompat.getColor(context, R.color.action_color))
            setOnRefreshListener {
                viewModel.loadBookmarks()
            }
        }
        // Each count builds a new BookmarkActivityCallback and invokes it with the value.
        viewModel.bookmarkCount.observe(this) { BookmarkActivityCallback(this, 2).invoke(it) }
        // Null messages are skipped, so only a real message shows a short toast.
        viewModel.errorMessage.observe(this) {
            if (it != null) {
                Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            }
        }
        click({
            onBackPressedDispatcher.onBackPressed()
        }, toolbarBinding.detailScreenToolbarBack)
        // Enabled from the start and tied to this activity's lifecycle, it takes every back press,
        // including those the toolbar's back button dispatches, and finishes the activity.
        onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finish()
                }
            }
        )
    }

    /**
     * Any exception while opening the url is printed and swallowed, so a bad link leaves the
     * screen open.
     */
    override fun onUrlClicked(url: String) {
        try {
            urlHandler.openUrl(url)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
