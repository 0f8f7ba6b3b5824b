/*
 * Bundles several small callbacks into one no-argument function whose invoke picks a branch by
 * caseId and casts the single captured object to the type that branch needs. Branch 5 builds a
 * paged LiveData of a channel's messages from a raw Room query, a page-mapping function and a
 * paging config. The other branches start HomeActivity in a fresh task, stamp or forward UI
 * events, hand back an activity or settings store, or tear down a contacts page source. Branches
 * with only side effects, and any caseId without a branch, return Unit.
 */
package unnamed

import android.content.Intent
import app.channel.ui.ChannelViewModelFunction
import com.quaranix.messenger.android.feature.channel.ChannelViewModel
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.feature.home.notifications.NotificationsViewModel
import com.quaranix.messenger.android.feature.onboard.OnBoardingActivity
import com.quaranix.messenger.android.feature.onboard.sso.ReceiveSsoCallbackActivity
import com.quaranix.messenger.android.feature.settings.password.BiometricBlockedActivity
import app.ui.state.ContactsPageSource
import app.onboard.ChangePasswordFragment
import app.onboard.DomainInputFragment
import androidx.paging.PagedList.Config.Builder as ConfigBuilder
import androidx.paging.LivePagedListBuilder
import androidx.room.RoomSQLiteQuery
import app.data.DatabaseSession
import app.timeline2.TimelineAdapter
import app.timeline2.TimelineFragment
import timeline.TimelineCreateType

/**
 * captured must match the type that the chosen case casts to; a mismatch throws ClassCastException
 * when invoke runs, not when the object is constructed.
 */
class SwitchLambda(val captured: Any?, val caseId: Int) : () -> Any? {
    override fun invoke(): Any? = when (caseId) {
        5 -> {
            val model = captured as ChannelViewModel
            val messageDao = model.messageDaoWrapper.messageDao
            val channelId = model.channelId
            // Quotes in the id are doubled so it stays a single SQL string literal.
            val sql = "SELECT message.id AS message_id, message.serverId AS message_serverId, message.channelId AS message_channelId, message.message AS message_message, message.notificationType AS message_notificationType, message.notificationArg1 AS message_notificationArg1, message.notificationArg2 AS message_notificationArg2, message.created AS message_created, message.contact AS message_contact, message.updatedId AS message_updatedId, message.syncingState AS message_syncingState, message.hasAttachments AS message_hasAttachments, message.deleted AS message_deleted,contact.id AS contact_id, contact.updatedId AS contact_updatedId, contact.firstName AS contact_firstName, contact.lastName AS contact_lastName, contact.displayName AS contact_displayName, contact.active AS contact_active, contact.follow AS contact_follow, contact.email AS contact_email, contact.status AS contact_status, contact.company AS contact_company, contact.jobTitle AS contact_jobTitle, contact.department AS contact_department, contact.mobile AS contact_mobile, contact.phone AS contact_phone, contact.location AS contact_location, contact.website AS contact_website, contact.languages AS contact_languages, contact.homeTown AS contact_homeTown, contact.skype AS contact_skype, contact.xing AS contact_xing, contact.linkedin AS contact_linkedin, contact.twitter AS contact_twitter, contact.facebook AS contact_facebook, contact.office AS contact_office, contact.education AS contact_education, contact.interests AS contact_interests, contact.projects AS contact_projects, contact.expertise AS contact_expertise, contact.about AS contact_about, contact.displayNameInitials AS contact_displayNameInitials, contact.color AS contact_color, contact.avatar AS contact_avatar, contact.birthday AS contact_birthday, contact.externalWorkspaceMember AS contact_externalWorkspaceMember, contact.slug AS contact_slug, contact.interactions AS contact_interactions, contact.customProperties AS contact_customProperties, contact.cover AS contact_cover, contact.room AS contact_room, contact.haiiloPronouns AS contact_haiiloPronouns, contact.hasMessagingPermission AS contact_hasMessagingPermission ,attachment.id AS attachment_id, attachment.serverId AS attachment_serverId, attachment.channelId AS attachment_channelId, attachment.name AS attachment_name, attachment.originalMimeType AS attachment_originalMimeType, attachment.contentType AS attachment_contentType, attachment.length AS attachment_length, attachment.created AS attachment_created, attachment.modified AS attachment_modified, attachment.downloadUrl AS attachment_downloadUrl, attachment.localUri AS attachment_localUri, attachment.fileId AS attachment_fileId, attachment.storage AS attachment_storage, attachment.storageAvailable AS attachment_storageAvailable, attachment.webViewLink AS attachment_webViewLink, attachment.width AS attachment_width, attachment.height AS attachment_height, attachment.displayName AS attachment_displayName, attachment.orientation AS attachment_orientation  FROM message LEFT JOIN contact ON message.contact = contact.id\nLEFT JOIN (\n  SELECT message_attachment.* FROM message_attachment\n  UNION ALL\n  SELECT message.id, NULL FROM message WHERE (message.message IS NOT NULL AND message.message != '')\n) extended_message_attachment ON (extended_message_attachment.messageId = message.id)\nLEFT JOIN attachment ON (attachment.id = extended_message_attachment.attachmentId)\nWHERE message.channelId = :channelId ORDER BY CASE WHEN message.serverId IS NULL THEN 0 ELSE 1 END, message.created DESC, attachment.created DESC "
                .replace(":channelId", "'" + channelId.replace("'", "''") + "'", false)
            // Because the id is spliced into the SQL text rather than bound, the query is acquired
            // with 0 arguments. The UNION ALL gives each message with non-empty text one extra row
            // with a NULL attachment id, so a text message with two attachments yields three rows.
            // Rows sort unsynced messages first (serverId NULL gives 0), then newest message, then
            // newest attachment.
            val query = RoomSQLiteQuery.acquire(sql, 0)
            // The table list names every table the query reads: message, contact,
            // message_attachment and attachment.
            val messageSource = DatabaseSession(messageDao, query, 11, messageDao.database, arrayOf("message", "contact", "message_attachment", "attachment"))
            // Every loaded page of rows passes through ChannelViewModelFunction(model, 4) before
            // reaching the list; the cast lets it be used as a page mapper.
            val dataSourceFactory = messageSource.mapByPage(ChannelViewModelFunction(model, 4) as (List<Any>) -> List<Any>)

            // Placeholders are off, so the list holds only loaded items. The build step requires
            // maxSize to be at least pageSize plus twice prefetchDistance: 50 + 2 × 25 = 100 ≤
            // 150, so this config builds, and 150 keeps at most three pages before older ones are
            // dropped.
            val configBuilder = ConfigBuilder()
            configBuilder.setEnablePlaceholders(false)
            configBuilder.setPageSize(50)
            // Without this hint the first load would default to three times the page size (150);
            // here it is one page.
            configBuilder.setInitialLoadSizeHint(50)
            // A new page is requested once the accessed position comes within 25 items of the
            // loaded edge.
            configBuilder.setPrefetchDistance(25)
            configBuilder.setMaxSize(150)
            val config = configBuilder.build()

            // The shrinker inlined LivePagedListBuilder.build(): pages load on the view model's fetch
            // executor and are delivered on the main thread; GlobalScope (the builder's default) means
            // loading is not tied to the view model's lifetime.
            LivePagedListBuilder(dataSourceFactory, config).setFetchExecutor(model.fetchExecutor).build()
        }
        14 -> {
            val model = captured as NotificationsViewModel

            // Records the current wall-clock time in milliseconds as the last invalidation; the
            // branch returns only Unit.
            model.invalidationTracker.lastInvalidatedAt = System.currentTimeMillis()
            Unit
        }
        15 -> {
            val adapter = captured as TimelineAdapter

            (adapter.onClickTimelineCreateItem as TimelineFragment).onCreateTypeSelected(TimelineCreateType.POST)
            Unit
        }
        19 -> {
            val navigator = (captured as OnBoardingActivity).intentNavigator
            val intent = Intent(navigator.activity, HomeActivity::class.java)
            // A new task with the old one cleared; the same flags are used wherever
            // HomeActivity is started after onboarding or SSO.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // navigator.start receives the intent; branch 23 builds the same intent but calls
            // startIntent on its own navigator.
            navigator.start(intent)
            Unit
        }
        // Branches 21 and 22 return the fragment's host activity; requireActivity throws
        // IllegalStateException if the fragment is not attached.
        21 -> (captured as DomainInputFragment).requireActivity()
        22 -> (captured as ChangePasswordFragment).requireActivity()
        23 -> {
            val navigator = (captured as ReceiveSsoCallbackActivity).navigator
            val intent = Intent(navigator.activity, HomeActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            navigator.startIntent(intent)
            Unit
        }
        25 -> {
            val blockedActivity = captured as BiometricBlockedActivity
            // The store built from the blocked activity itself is this branch's result, not Unit.
            blockedActivity.navigatorFactory.createSettingsStore(blockedActivity)
        }
        27 -> {
            val pageSource = captured as ContactsPageSource
            // Subscriptions held by the source are cleared before its invalidation callback is
            // removed.
            pageSource.disposables.clear()
            // The invalidated source unregisters its callback (retryAction's SAM wrapper).
            pageSource.removeInvalidatedCallback(pageSource.retryAction)
            Unit
        }
        else -> Unit
    }
}
