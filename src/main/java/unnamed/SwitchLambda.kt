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
 * One callable stands in for many small closures; caseId picks the body and captured holds the
 * single receiver that body casts to, so a wrong pairing fails with ClassCastException at invoke
 * time.
 */
class SwitchLambda(val captured: Any?, val caseId: Int) : () -> Any? {
    /**
     * Side-effect cases return Unit; the others return a built object, so callers must know which
     * case they hold to use the result.
     */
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
        5 -> {
            val model = captured as ChannelViewModel
            val messageDao = model.messageDaoWrapper.messageDao
            val channelId = model.channelId
            // Quotes in the id are doubled so it stays a single SQL string literal.
            val sql = "SELECT message.id AS message_id, message.serverId AS message_serverId, message.channelId AS message_channelId, message.message AS message_message, message.notificationType AS message_notificationType, message.notificationArg1 AS message_notificationArg1, message.notificationArg2 AS message_notificationArg2, message.created AS message_created, message.contact AS message_contact, message.updatedId AS message_updatedId, message.syncingState AS message_syncingState, message.hasAttachments AS message_hasAttachments, message.deleted AS message_deleted,contact.id AS contact_id, contact.updatedId AS contact_updatedId, contact.firstName AS contact_firstName, contact.lastName AS contact_lastName, contact.displayName AS contact_displayName, contact.active AS contact_active, contact.follow AS contact_follow, contact.email AS contact_email, contact.status AS contact_status, contact.company AS contact_company, contact.jobTitle AS contact_jobTitle, contact.department AS contact_department, contact.mobile AS contact_mobile, contact.phone AS contact_phone, contact.location AS contact_location, contact.website AS contact_website, contact.languages AS contact_languages, contact.homeTown AS contact_homeTown, contact.skype AS contact_skype, contact.xing AS contact_xing, contact.linkedin AS contact_linkedin, contact.twitter AS contact_twitter, contact.facebook AS contact_facebook, contact.office AS contact_office, contact.education AS contact_education, contact.interests AS contact_interests, contact.projects AS contact_projects, contact.expertise AS contact_expertise, contact.about AS contact_about, contact.displayNameInitials AS contact_displayNameInitials, contact.color AS contact_color, contact.avatar AS contact_avatar, contact.birthday AS contact_birthday, contact.externalWorkspaceMember AS contact_externalWorkspaceMember, contact.slug AS contact_slug, contact.interactions AS contact_interactions, contact.customProperties AS contact_customProperties, contact.cover AS contact_cover, contact.room AS contact_room, contact.haiiloPronouns AS contact_haiiloPronouns, contact.hasMessagingPermission AS contact_hasMessagingPermission ,attachment.id AS attachment_id, attachment.serverId AS attachment_serverId, attachment.channelId AS attachment_channelId, attachment.name AS attachment_name, attachment.originalMimeType AS attachment_originalMimeType, attachment.contentType AS attachment_contentType, attachment.length AS attachment_length, attachment.created AS attachment_created, attachment.modified AS attachment_modified, attachment.downloadUrl AS attachment_downloadUrl, attachment.localUri AS attachment_localUri, attachment.fileId AS attachment_fileId, attachment.storage AS attachment_storage, attachment.storageAvailable AS attachment_storageAvailable, attachment.webViewLink AS attachment_webViewLink, attachment.width AS attachment_width, attachment.height AS attachment_height, attachment.displayName AS attachment_displayName, attachment.orientation AS attachment_orientation  FROM message LEFT JOIN contact ON message.contact = contact.id\nLEFT JOIN (\n  SELECT message_attachment.* FROM message_attachment\n  UNION ALL\n  SELECT message.id, NULL FROM message WHERE (message.message IS NOT NULL AND message.message != '')\n) extended_message_attachment ON (extended_message_attachment.messageId = message.id)\nLEFT JOIN attachment ON (attachment.id = extended_message_attachment.attachmentId)\nWHERE message.channelId = :channelId ORDER BY CASE WHEN message.serverId IS NULL THEN 0 ELSE 1 END, message.created DESC, attachment.created DESC "
                .replace(":channelId", "'" + channelId.replace("'", "''") + "'", false)
            val query = RoomQuery(sql)
            // The id is inlined into the SQL instead of bound, which is why the quote doubling
            // above is required.
            val messageSource = SourceFactory(messageDao, query, 7)
            val dataSourceFactory = SourceFactory(0, messageSource, FunctionAdapter(1, ChannelViewModelFunction(model, 4)))

            val configBuilder = ConfigBuilder()
            configBuilder.enablePlaceholders = false
            // Pages hold 50 rows, loading starts when 25 remain, and at most 150 rows, three
            // pages, stay in memory.
            configBuilder.pageSize = 50
            configBuilder.setInitialLoadSize(50)
            configBuilder.prefetchDistance = 25
            configBuilder.maxSize = 150
            val config = configBuilder.build()

            // The result is discarded; only the side effect of the call remains.
            ArchTaskExecutor.getIOThreadExecutor().asCoroutineDispatcher()
            val fetchDispatcher = model.fetchExecutor.asCoroutineDispatcher()
            val fetcher = PagedListFetcher(fetchDispatcher, PagedDataSource(22, fetchDispatcher, dataSourceFactory))
            val notifyDispatcher = ArchTaskExecutor.getMainThreadExecutor().asCoroutineDispatcher()
            // GlobalScope means loading is not tied to the view model's lifetime.
            ChannelPagedList(GlobalScope, config, null, fetcher, notifyDispatcher, fetchDispatcher)
        }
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
        14 -> {
            val model = captured as NotificationsViewModel

            // Stamping the time marks the data as invalidated now.
            model.invalidationTracker.lastInvalidatedAt = System.currentTimeMillis()
            Unit
        }
        15 -> {
            val adapter = captured as TimelineAdapter

            (adapter.onClickTimelineCreateItem as TimelineFragment).onCreateTypeSelected(TimelineCreateType.POST)
            Unit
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
        19 -> {
            val navigator = (captured as OnBoardingActivity).intentNavigator
            val intent = Intent(navigator.activity, HomeActivity::class.java)
            // The flag value is passed as a raw integer; the same value is used wherever
            // HomeActivity is started after onboarding or SSO.
            intent.flags = 268468224
            navigator.start(intent)
            Unit
        }
        20 -> (captured as WelcomeFragment).requireActivity()
        21 -> (captured as DomainInputFragment).requireActivity()
        22 -> (captured as ChangePasswordFragment).requireActivity()
        23 -> {
            val navigator = (captured as ReceiveSsoCallbackActivity).intentNavigator
            val intent = Intent(navigator.activity, HomeActivity::class.java)
            intent.flags = 268468224
            navigator.start(intent)
            Unit
        }
        24 -> PageSubscriptionPagerAdapter(captured as PageSubscriptionActivity)
        25 -> {
            val blockedActivity = captured as BiometricBlockedActivity
            blockedActivity.navigatorFactory.create(blockedActivity)
        }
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
        27 -> {
            val pageSource = captured as ContactsPageSource
            // Pending work is dropped before the retry so old and new loads do not run together.
            pageSource.disposables.clear()
            // The retry runs inside runWithLoadState so the load state follows it.
            pageSource.runWithLoadState(RetryCallback(pageSource.retryAction))
            Unit
        }
        else -> {
            // Reverses the holder's map: each enum value points back to its key.
            (captured as EnumMapHolder).map.entries.associate { (key, value) -> value to key }
        }
    }
}
