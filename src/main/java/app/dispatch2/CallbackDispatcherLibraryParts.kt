package app.dispatch2

import activityresult.Callback
import androidx.activity.result.ActivityResultCallback as Acceptor
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.Surface
import app.api.Resource
import app.bookmark.LoadBookmarksCoroutine
import app.channel.ui.ChannelActivity
import app.comments.model.BlogOrWikiArticleMoreOption
import app.communities.ui.CommunitiesListFragment
import app.content.News
import app.content.ui.ContentAppFragment
import app.content.ui.RefreshWidgetsCoroutine
import androidx.paging.PagedList as ContactList
import app.filechooser.FileChooserChromeClient
import app.home.channels.ChannelListCallable
import app.home.channels.ChannelListFragment
import app.home.channels.ChannelPrefetchFunction
import app.home.homepages.HomepageFragment
import app.news.BlogArticleDetailsFragment
import app.news.BlogPostMenuListener
import app.news.FeedType
import app.news.HomeFeedsFragment
import app.notifications.ClearNotificationsContinuation
import app.notifications.NotificationsFragment
import app.notifications.RefreshAllContinuation
import app.timeline.CallbackAdapter
import app.timeline2.TimelineFragment
import app.timeline2.TimelineOptionsSheet
import app.wiki.WikiAppFragment
import app.wiki.WikiArticleOptionsListener
import app.wiki.WikiDetailFragment
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.bookmark.SavedBookmarkActivity
import com.quaranix.messenger.android.feature.comments.SubCommentsFragment
import com.quaranix.messenger.android.feature.communities.CommunitiesListActivity
import com.quaranix.messenger.android.feature.events.EventDetailsActivity
import com.quaranix.messenger.android.feature.home.kudos.CreatePollOrKudosViewModel
import com.quaranix.messenger.android.feature.home.news.CommentsFragment
import com.quaranix.messenger.android.io.model.receive.AppResponse
import com.quaranix.messenger.android.io.persistence.data.CommunityLocalType
import com.quaranix.messenger.android.io.persistence.data.WikiArticle
import com.google.android.material.tabs.TabLayout
import dashboard.DashboardCollectAltSuspend
import dashboard.DashboardFragment
import delegates.Delegate
import disposables.Binder2
import drawables.DrawableLoader
import futures.Flow2
import handlers.EmptyHandlers
import inputcontent.InputContent
import kotlinx.coroutines.launch
import app.logging.Logger as Logger3
import menu.Filter
import observers.CallbackObserver
import providers.Producer
import reactive.Receiver
import refresh.Subscriber
import results.ReadyResult
import session.FunctionConsumer
import common.SessionManager
import streams.Merge
import streams.PreferenceChangeNotifier
import tabs.Tab
import tabs.TabConfigurator
import unnamed.CommonHelpers
import util.Consumer

/**
 * Another version's callbacks (CallbackDispatcher's kinds and members that no app file builds or calls), moved
 * verbatim out of CallbackDispatcher.kt.
 */
class CallbackDispatcherLibraryParts(val target: Any, val kind: Int) : Acceptor<Uri?>, Observer, ChainHandler, Consumer, Handler2, Callback, Subscriber, Filter, Receiver, TabConfigurator, Producer, Delegate {
    override fun onActivityResult(o: Uri?) {
        when (kind) {
            14 -> {
                val target = target as SubCommentsFragment
                val result = o as Uri?
                if (result != null) {
                    target.getViewModel().addAttachment(true, result)
                } else {
                    Logger3.log("No media selected")
                }
            }
            8 -> {
                val target = target as FileChooserChromeClient
                val result = o as Map<*, *>
                // Permission is granted only when every requested entry is true; an empty result
                // map also yields true, because all() on no elements is true.
                target.permissionCallback?.invoke(result.values.all { it as Boolean })
            }
            else -> {
                val target = target as CommentsFragment
                val result = o as Uri?
                if (result != null) {
                    target.getViewModel().addAttachment(true, result)
                } else {
                    Logger3.log("No media selected")
                }
            }
        }
    }

    override fun forward(scope: SessionScope?, openImageHandler: OpenImageHandler?) = when (kind) {
        else -> {
            // The held target must itself be a Consumer; it receives the image handler even when
            // that handler is null.
            val target = this.target as Consumer
            target.accept(openImageHandler)
        }
    }

    override fun accept(o: Any?) = when (kind) {
        else -> {
            // The held target must be a Surface, and the argument must be an OpenImageHandler that
            // receives it.
            val target = this.target as Surface
            val o = o as OpenImageHandler
            o.setSurface(target)
        }
    }

    override fun onPositionChanged(holder: Holder, position: Int) = when (kind) {
        else -> {}
    }

    // Takes over a newer position when it still belongs to the same item
    override fun update(state: PendingState) {
        val position = target as PlaybackPosition
        // Positions are only taken over while the state is active and nothing is pending, so
        // queued work is never overtaken.
        if (state.isActive() && state.pending.isEmpty()) {
            val current = state.info.position
            // The held position replaces the current one only if it is strictly newer and refers
            // to the same item. An equal timestamp keeps the current one.
            if (current.timestamp < position.timestamp && Positions.isSameItem(position, current)) {
                state.info = state.info.withPosition(position)
            }
        }
    }

    override fun run() {
        when (kind) {
            10 -> {
                val target = target as WikiAppFragment
                (target.getViewModel().contentState.d() as ContactList?)?.getHandle()?.close()
            }
            12 -> {
                val target = target as SavedBookmarkActivity
                val viewModel = target.getViewModel()
                // The empty and loading flags are reset before the load starts, and the adapter is
                // attached after it has been launched.
                viewModel.isEmptyState.j(true)
                viewModel.isLoading.j(false)
                viewModel.launch(block = LoadBookmarksCoroutine(viewModel))
                target.getBinding7().bookmarksList.setAdapter(target.bookmarkAdapter)
            }
            17 -> {
                val target = target as CommunitiesListFragment
                target.getViewModel().refresh()
            }
            21 -> {
                val target = target as DashboardFragment
                target.animationHelper.value.loadDashboard()
                // Collection is tied to the view lifecycle owner rather than the fragment itself,
                // so it follows the view's lifetime.
                com.bumptech.glide.UiHelpers.lifecycleScopeOf(target.viewLifecycleOwner).launch(block = DashboardCollectAltSuspend(target))
            }
            22 -> {
                val target = target as HomepageFragment
                target.getViewModel().reload(true)
            }
            27 -> {
                val target = target as app.news.NewsFragment
                target.getViewModel().refresh()
            }
            9 -> {
                val target = target as ContentAppFragment
                val viewModel = target.getViewModel()
                // The true flag is passed on to the widget refresh coroutine.
                viewModel.launch(block = RefreshWidgetsCoroutine(viewModel, true))
            }
        }
    }

    override fun intercept(chain: Chain, scope: SessionScope?, i: Int): Any? = when (kind) {
        3 -> {
            chain.bindScope(scope)
            // This throws when the chain has no owner. Otherwise the call always yields a failed
            // flow with code -6, after the scope has been bound.
            chain.owner!!
            Flow2.fromFailure(Failure(-6))
        }
        5 -> {
            // This branch never returns normally: it ends in a NullPointerException after the null
            // check.
            CommonHelpers.assertNull(chain)
            throw NullPointerException()
        }
        else -> {
            val target = target as Handler2
            // A cancelled chain yields the empty result without forwarding and without reporting a
            // failure.
            if (chain.isCancelled()) {
                ReadyResult.EMPTY
            } else {
                target.forward(scope, chain.openImageHandler)
                // The failure with code 0 is reported after forwarding, tagged with the given
                // index.
                Logger2.reportFailure(scope, i, Failure(0))
                ReadyResult.EMPTY
            }
        }
    }


    override fun onMenuItemClick(item: MenuItem): Boolean = when (kind) {
        11 -> {
            val target = target as WikiDetailFragment
            if (item.itemId == R.id.moreOptionsMenu) {
                val post = (target.getViewModel().appState.d() as Resource?)?.content() as AppResponse?
                if (post != null) {
                    val wikiArticle = (target.getViewModel().articleState.d() as Resource?)?.content() as WikiArticle?
                    if (wikiArticle != null) {
                        // The sheet opens only when sender type, sender slug and slug are all
                        // present. The click is still reported as handled when they are not.
                        if (post.senderType != null && post.senderSlug != null && post.slug != null) {
                            TimelineOptionsSheet.show(TimelineOptionsSheet(), target.childFragmentManager, BlogOrWikiArticleMoreOption(post.senderType, post.senderSlug, post.slug, wikiArticle.id), false, WikiArticleOptionsListener(target, post, wikiArticle), 24)
                        }
                    }
                }
            }
            true
        }
        else -> {
            val target = target as BlogArticleDetailsFragment
            if (item.itemId == R.id.moreOptionsMenu) {
                val blogPost = (target.getViewModel().blogPostState.d() as Resource?)?.content() as News?
                if (blogPost != null) {
                    val senderType = blogPost.senderType
                    val senderId = blogPost.senderId
                    val appId = blogPost.appId
                    // The sheet needs sender type, sender id and app id; if any is missing,
                    // nothing is shown but the click still counts as handled.
                    if (senderType != null && senderId != null && appId != null) {
                        TimelineOptionsSheet.show(TimelineOptionsSheet(), target.requireActivity().supportFragmentManager, BlogOrWikiArticleMoreOption(senderType, senderId, appId, blogPost.id), false, BlogPostMenuListener(target, blogPost), 24)
                    }
                }
            }
            true
        }
    }

    override fun onRefresh(it: PreferenceChangeNotifier) = when (kind) {
        else -> {
            (target as SessionManager).clearUserData(true)
        }
    }

    override fun onConfigureTab(currentTab: Tab, position: Int) {
        when (kind) {
            16 -> {
                val target = target as CommunitiesListActivity
                // A fragment without a communityLocalType argument is labelled as ALL. A stored
                // name that is not a CommunityLocalType constant makes valueOf throw.
                val communityLocalType = CommunityLocalType.valueOf(target.adapter.fragments[position].arguments?.getString("communityLocalType") ?: "ALL")
                currentTab.setText(
                    when (communityLocalType) {
                        com.quaranix.messenger.android.io.persistence.data.CommunityLocalType.ALL -> target.translationsRepository.getString(R.string.community_tab_all)
                        com.quaranix.messenger.android.io.persistence.data.CommunityLocalType.JOINED -> target.translationsRepository.getString(R.string.community_tab_my)
                        com.quaranix.messenger.android.io.persistence.data.CommunityLocalType.INVITATIONS -> target.translationsRepository.getString(R.string.community_tab_invitations)
                    }
                )
            }
            18 -> {
                val target = target as EventDetailsActivity
                val translator = target.getTranslator()
                // Fails early when the tab adapter has not been set up yet
                target.eventTabAdapter
                // Only position 1 gets the timeline title; position 0 and any position above 1 get
                // the shared-info title.
                currentTab.setText(translator.translate(if (position != 0 && position == 1) R.string.timeline_title else R.string.shared_info))
            }
        }
    }

}