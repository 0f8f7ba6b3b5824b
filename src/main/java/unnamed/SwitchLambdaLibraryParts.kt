package unnamed

import common.CallbackAdapter
import android.content.Intent
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.lifecycle.viewModelScope
import allapps.NonNativeAppsFragment
import callbacks.Callbacks
import app.channel.ui.ChannelViewModelFunction
import client.ServiceClient
import com.quaranix.messenger.android.feature.bookmark.SavedBookmarkActivity
import com.quaranix.messenger.android.feature.channel.ChannelViewModel
import com.quaranix.messenger.android.feature.channel.details.group.ChannelGroupDetailsActivity
import com.quaranix.messenger.android.feature.channel.details.single.ChannelSingleDetailsActivity
import com.quaranix.messenger.android.feature.communities.CommunitiesListActivity
import com.quaranix.messenger.android.feature.contactdetails.report.ReportUserActivity
import com.quaranix.messenger.android.feature.contactdetails.report.ReportUserViewModel
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.feature.home.channellist.ChannelListViewModel
import com.quaranix.messenger.android.feature.home.notifications.NotificationsViewModel
import com.quaranix.messenger.android.feature.onboard.OnBoardingActivity
import com.quaranix.messenger.android.feature.onboard.sso.ReceiveSsoCallbackActivity
import com.quaranix.messenger.android.feature.pagesubscription.PageSubscriptionActivity
import com.quaranix.messenger.android.feature.settings.password.BiometricBlockedActivity
import common.EnumMapHolder
import common.LayoutUtils
import common.Loading
import app.communities.ui.CommunitiesPagerAdapter
import app.communities.ui.CommunityInfoFragment
import app.ui.state.ContactsPageSource
import cookies.CookieManager
import app.databinding.ActivityCreateTimelineItemBinding
import app.widget.decor.GridSpacingDecoration
import app.home.channels.ErrorHandlerFunction
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.onboard.ChangePasswordFragment
import app.onboard.DomainInputFragment
import app.onboard.WelcomeFragment
import pagedlist.ChannelPagedList
import app.data.ConfigBuilder
import pagedlist.FunctionAdapter
import pagedlist.PagedListFetcher
import pagedlist.RetryCallback
import pagedlist.SourceFactory
import pagesource.PagedDataSource
import persistence.RxLiveData
import query.RoomQuery
import scheduling.SchedulerHolder
import app.sharereceiver.ShareAdapter
import snackbar.SnackBar
import state.MutableValue
import streams.FlowableWrapper
import streams.HandledFlowable
import streams.TimedFlowable
import app.pages.model.PageSubscriptionPagerAdapter
import app.timeline2.TimelineAdapter
import timeline.TimelineCreateType
import app.timeline2.TimelineFragment
import app.timeline.details.TimelineDetailsFragment
import timelinedetails.TimelineItemFragment
import app.views.scrollToBottom
import app.home.WebContentLoader
import java.util.concurrent.TimeUnit

/**
 * Another version's closures (SwitchLambda's cases that no app file builds), moved verbatim out of
 * SwitchLambda.kt.
 */
class SwitchLambdaLibraryParts(val captured: Any?, val caseId: Int) : () -> Any? {
    override fun invoke(): Any? = when (caseId) {
        0 -> {
            @Suppress("UNCHECKED_CAST")
            (captured as MutableValue<Boolean>).value = true
            Unit
        }
        1 -> {
            (captured as CookieManager).reset()
            Unit
        }
        // Returns the captured client unchanged.
        2 -> captured as ServiceClient
        3 -> {
            val fragment = captured as NonNativeAppsFragment
            val response = fragment.viewModel.nonNativeApp
            // With no app loaded nothing is opened.
            if (response != null) {
                fragment.deepLinkRouter.openDeepLink(fragment.urlBuilder.buildUrl(response))
            }
            Unit
        }
        4 -> {
            val activity = captured as SavedBookmarkActivity
            val bookMarkAdapterFactory = activity.bookMarkAdapterFactory
            // Column count is derived from a base of 4; the same span count feeds the spacing
            // decoration so gaps match the grid.
            val spanCount = LayoutUtils.columnCount(4)
            val gridDividerDecoration = GridSpacingDecoration(spanCount, 0, true)

            bookMarkAdapterFactory.create(
                activity,
                activity,
                activity,
                activity,
                activity,
                gridDividerDecoration,
                activity,
            )
        }
        // Builds a paged list of the channel's messages with their contact and attachments, one
        // row per attachment.
        6 -> {
            val activity = captured as ChannelGroupDetailsActivity
            activity.channelMembersAdapterFactory.create(activity)
        }
        7 -> {
            val activity = captured as ChannelSingleDetailsActivity
            activity.channelMembersAdapterFactory.create(activity)
        }
        8 -> CommunitiesPagerAdapter((captured as CommunitiesListActivity))
        9 -> {
            val fragment = captured as CommunityInfoFragment

            // A missing argument or key yields an empty string, never null.
            fragment.arguments?.getString("senderId") ?: ""
        }
        10 -> {
            (captured as ReportUserActivity).onBackPressed()
            Unit
        }
        11 -> {
            val model = captured as ReportUserViewModel
            // The loading state is set before the report is launched so the UI reflects it before
            // the network call starts.
            model.uiState.update { it.copy(Loading) }
            model.viewModelScope.launch { model.submitReport() }
            Unit
        }
        12 -> {
            val activity = captured as HomeActivity

            activity.viewModel.updater.refresh()
            (activity.snackBarFactory as SnackBar).clickLogger?.log(3)
            Unit
        }
        13 -> {
            val model = captured as ChannelListViewModel
            val storage = model.sharedPrefsStorage

            val permissionsFlowable = storage.permissionUpdates
                .observe(storage.permissions().contains("USE_MESSAGING"))
                .prefetch(5)
            val unit = TimeUnit.MILLISECONDS
            val scheduler = SchedulerHolder.computation
            // Mirrors the RxJava null checks on the timed operator's arguments.
            if (unit == null) {
                throw NullPointerException("unit is null")
            }
            if (scheduler == null) {
                throw NullPointerException("scheduler is null")
            }
            val timed = FlowableWrapper(TimedFlowable(permissionsFlowable, unit, scheduler))
            val errorHandler = CallbackAdapter(27, ErrorHandlerFunction(model.viewModelErrorHandler, 0))
            // Errors go to the view model's error handler instead of ending in LiveData; results
            // are delivered on the main scheduler.
            val observed = HandledFlowable(timed, Callbacks.emptyCallback, errorHandler).observeOn(model.mainScheduler)

            RxLiveData.toLiveData(observed)
        }
        16 -> {
            val binding = captured as ActivityCreateTimelineItemBinding

            binding.createTimelineItemScrollView.scrollToBottom()
            Unit
        }
        17 -> (captured as TimelineItemFragment).requireActivity()
        18 -> {
            val fragment = captured as TimelineDetailsFragment
            WebContentLoader(
                fragment.deepLinkRouter,
                fragment,
                fragment.sharedPrefs,
                fragment.binding.root,
            )
        }
        20 -> (captured as WelcomeFragment).requireActivity()
        24 -> PageSubscriptionPagerAdapter(captured as PageSubscriptionActivity)
        26 -> {
            val viewModel = (captured as ShareAdapter).channelClickHandler2.viewModel

            val uris = viewModel.uris.value

            // Exactly one uri can become the profile picture.
            if (uris != null) {
                // Zero or several uris throw; a null list does nothing.
                if (uris.size == 1) {
                    viewModel.profilePicture.postValue(uris[0])
                } else {
                    throw IllegalStateException(
                        "There is no URI to use as profile picture"
                    )
                }
            }
            Unit
        }
        // SwitchLambda's remaining case (moved verbatim).
        else -> {
            // Reverses the holder's map: each enum value points back to its key.
            (captured as EnumMapHolder).map.entries.associate { (key, value) -> value to key }
        }
    }
}
