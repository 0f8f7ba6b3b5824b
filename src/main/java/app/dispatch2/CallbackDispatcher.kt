/*
 * Routes four Android and Material listener callbacks to one of several screens or view models.
 * Each override switches on kind, casts target to the type that branch expects, and hands the
 * event to that object's view model or view. A kind that does not match the cast type throws
 * ClassCastException at the cast. onCommitContent and onConfigureTab run the same branch whatever
 * kind holds.
 */
package app.dispatch2

import androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener as Callback
import androidx.activity.result.ActivityResultCallback
import android.net.Uri
import android.os.Bundle
import app.channel.ui.ChannelActivity
import app.home.channels.ChannelListCallable
import app.home.channels.ChannelListFragment
import app.home.channels.ChannelPrefetchFunction
import app.notifications.ClearNotificationsContinuation
import app.notifications.NotificationsFragment
import app.notifications.RefreshAllContinuation
import app.timeline.CallbackAdapter
import app.timeline2.TimelineFragment
import com.quaranix.messenger.android.feature.home.kudos.CreatePollOrKudosViewModel
import io.reactivex.internal.functions.Functions
import androidx.core.view.inputmethod.InputContentInfoCompat as InputContent
import kotlinx.coroutines.launch
import app.logging.Logger
import io.reactivex.internal.observers.CallbackCompletableObserver as CallbackObserver
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
import io.reactivex.Completable
import androidx.core.content.ContextCompat
import app.news.FeedType
import app.news.HomeFeedsFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.Tab
import com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy as TabConfigurator
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.io.model.receive.AppResponse

/**
 * Shared callback implementation; [kind] selects which behaviour runs for the object held in [target].
 */
class CallbackDispatcher(val target: Any, val kind: Int) : ActivityResultCallback<Uri?>, Callback, OnRefreshListener, TabConfigurator {
    override fun onActivityResult(o: Uri?) {
        // Only kind 13 reacts; for any other kind the picked Uri is dropped without a log.
        when (kind) {
            13 -> {
                val target = target as ChannelActivity
                val result = o as Uri?
                if (result != null) {
                    target.viewModel.uploadFile(true, result)
                } else {
                    Logger.log("No media selected")
                }
            }
        }
    }

    override fun onRefresh() {
        when (kind) {
            20 -> {
                val target = target as ChannelListFragment
                val viewModel = target.viewModel
                // The refresh is skipped only while stateLiveData holds true; a false or null
                // value lets it run.
                if (viewModel.stateLiveData.value != true) {
                    val refreshAction = ChannelListCallable(viewModel, 1)
                    val onSubscribe = CallbackAdapter(20, ChannelPrefetchFunction(viewModel, 0))
                    val onError = CallbackAdapter(24, ChannelPrefetchFunction(viewModel, 1))
                    // Completable.using takes a resource supplier, a factory that builds the
                    // Completable from that resource, and a disposer, in that order, so onError
                    // here is the disposer. observeOn moves the terminal events to the view
                    // model's main scheduler.
                    val completable = Completable.using(refreshAction, onSubscribe as io.reactivex.functions.Function<Any?, Completable>, onError).observeOn(viewModel.mainScheduler)
                    val onComplete = Functions.EMPTY_ACTION
                    val errorHandler = CallbackAdapter(25, ChannelPrefetchFunction(viewModel, 2))
                    // The constructor takes the error consumer first and the completion action
                    // second, so errors reach errorHandler and completion does nothing.
                    val observer = CallbackObserver(errorHandler, onComplete)
                    completable.subscribe(observer)
                    // Keeping the observer in the composite lets disposing the composite cancel
                    // this refresh.
                    viewModel.compositeDisposable.add(observer)
                }
            }
            28 -> {
                val target = target as NotificationsFragment
                val viewModel = target.viewModel
                // launch returns at once, so the clearing coroutine below starts without waiting
                // for this refresh to finish.
                viewModel.launch(block = RefreshAllContinuation(viewModel))
                val viewModel2 = target.viewModel
                viewModel2.launch(block = ClearNotificationsContinuation(viewModel2))
            }
            else -> {
                // Every kind other than 20 and 28 lands here, including any unrecognised value.
                val target = target as TimelineFragment
                target.viewModel.refreshTimeline()
            }
        }
    }

    override fun onCommitContent(
        inputContentInfo: InputContent,
        flags: Int,
        extras: Bundle?
    ): Boolean = when (kind) {
        else -> {
            val target = target as CreatePollOrKudosViewModel
            try {
                // Permission is requested before the content URI is read and passed on for upload.
                inputContentInfo.requestPermission()
                val result = inputContentInfo.getContentUri()
                target.uploadFromUri(true, result)
                // Returning true reports the content as taken; any throwable from the three steps
                // is logged and reported as false.
                true
            } catch (e: Throwable) {
                Logger.logError(e)
                false
            }
        }
    }

    override fun onConfigureTab(currentTab: Tab, position: Int) {
        when (kind) {
            else -> {
                val target = target as HomeFeedsFragment
                // Only tab 0 can get an icon, and only for the page or community timeline feed
                // types; every other case takes the text label below.
                if (position == 0) {
                    val feedsViewModel = target.feedsViewModel
                    val feedType = feedsViewModel.feedType
                    if (feedType == FeedType.PAGE_TIMELINE || feedType == FeedType.COMMUNITY_TIMELINE) {
                        val context = target.requireContext()
                        currentTab.icon = ContextCompat.getDrawable(context, R.drawable.ic_all_apps)
                        // Let the parent layout and the tab view pick up the new icon
                        val parent: TabLayout = currentTab.parent!!
                        // The parent layout is asked to re-layout only in centre gravity or auto
                        // mode; the tab view itself is always asked.
                        if (parent.tabGravity == TabLayout.GRAVITY_CENTER || parent.tabMode == TabLayout.MODE_AUTO) {
                            parent.requestLayout()
                        }
                        currentTab.view?.requestLayout()
                        // The early return leaves this tab with the icon and no text.
                        return
                    }
                }
                // position indexes apps directly, so tab 2 shows apps[2].displayName; apps must
                // have an entry for each tab position.
                currentTab.setText((target.feedsTabAdapter.apps[position] as AppResponse).displayName)
            }
        }
    }

}
