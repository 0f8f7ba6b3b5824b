/*
 * Collects the channel-details callbacks in one class, with kind choosing the body; the Kotlin, Rx
 * Function and Rx Consumer entry points all run invoke. Kind 0 builds a LiveData of paged channel
 * members from a Room query, and it converts each joined row with an instance of kind 4, which
 * falls into the else branch. Kinds 1 to 3 make up the leave chain. Because every kind shares one
 * return type of Any?, each caller must use the kind whose result and argument types it expects.
 */
package app.attachments

import androidx.arch.core.executor.ArchTaskExecutor
import app.content.Channel
import app.content.ChannelMemberItem
import channelstate.ChannelDetailsState
import com.quaranix.messenger.android.feature.channel.details.ChannelDetailsViewModel
import com.quaranix.messenger.android.io.model.UserRole
import app.data.DatabaseSession as QueryDataSourceFactory
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.room.RoomSQLiteQuery
import app.attachment2.ChannelWithDetails
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher

class ChannelDetailsFunction(val model: ChannelDetailsViewModel, val kind: Int) :
        Function1<Any?, Any?>, io.reactivex.functions.Function<Any, io.reactivex.Completable>, io.reactivex.functions.Consumer<Any> {
    // The Rx forms of the leave chain (ChannelActionClickListener kind 0): kind 1 the request, kinds 2 and 3 the results.
    override fun apply(t: Any): io.reactivex.Completable = invoke(t) as io.reactivex.Completable
    /**
     * The result of invoke is discarded; kinds 2 and 3 are the ones used as consumers.
     */
    override fun accept(t: Any) { invoke(t) }
    override fun invoke(o1: Any?): Any? =
        when (kind) {
            // The argument must be a Channel, and the result is a LiveData<PagedList> of mapped
            // member rows.
            0 -> {
                // Paged list of the channel's members, 80 per page.
                val channel = o1 as Channel
                val channelDao = model.channelDao
                val channelId = channel.id
                // Joins channel, channel_contact and contact for one channel id. It keeps only
                // active contacts with active, non-deleted memberships, except that a 'SINGLE'
                // channel bypasses both filters, and it orders rows by displayName without regard
                // to case.
                val query =
                        RoomSQLiteQuery.acquire(
                                "SELECT channel.id AS channel_id,channel.type AS channel_type,channel.name AS channel_name,channel.updated AS channel_updated,channel.updatedId AS channel_updatedId,channel.message AS channel_message,channel.admins AS channel_admins,channel.deleted AS channel_deleted, channel.muted AS channel_muted, contact.id AS contact_id, contact.updatedId AS contact_updatedId, contact.firstName AS contact_firstName, contact.lastName AS contact_lastName, contact.displayName AS contact_displayName, contact.active AS contact_active, contact.follow AS contact_follow, contact.email AS contact_email, contact.status AS contact_status, contact.company AS contact_company, contact.jobTitle AS contact_jobTitle, contact.department AS contact_department, contact.mobile AS contact_mobile, contact.phone AS contact_phone, contact.location AS contact_location, contact.website AS contact_website, contact.languages AS contact_languages, contact.homeTown AS contact_homeTown, contact.skype AS contact_skype, contact.xing AS contact_xing, contact.linkedin AS contact_linkedin, contact.twitter AS contact_twitter, contact.facebook AS contact_facebook, contact.office AS contact_office, contact.education AS contact_education, contact.interests AS contact_interests, contact.projects AS contact_projects, contact.expertise AS contact_expertise, contact.about AS contact_about, contact.displayNameInitials AS contact_displayNameInitials, contact.color AS contact_color, contact.avatar AS contact_avatar, contact.birthday AS contact_birthday, contact.externalWorkspaceMember AS contact_externalWorkspaceMember, contact.slug AS contact_slug, contact.interactions AS contact_interactions, contact.customProperties AS contact_customProperties, contact.cover AS contact_cover, contact.room AS contact_room, contact.haiiloPronouns AS contact_haiiloPronouns, contact.hasMessagingPermission AS contact_hasMessagingPermission  FROM channel INNER JOIN channel_contact ON channel.id = channel_contact.channelId INNER JOIN contact ON channel_contact.contactId = contact.id WHERE channel.id = ? AND (contact.active = 1 OR channel.type = 'SINGLE') AND (channel_contact.active = 1 AND channel_contact.deleted = 0 OR channel.type = 'SINGLE') ORDER BY contact.displayName COLLATE NOCASE ASC",
                                1
                        )
                // A null id is bound as SQL NULL; `channel.id = NULL` is never true in SQL, so the
                // list is then empty.
                if (channelId == null) {
                    query.bindNull(1)
                } else {
                    query.bindString(1, channelId)
                }
                // Each raw ChannelWithDetails row is converted to a ChannelMemberItem with its
                // role by the else branch below.
                val dataSourceFactory =
                        QueryDataSourceFactory(channelDao, query, 2, channelDao.database, arrayOf("channel", "channel_contact", "contact")).map(ChannelDetailsFunction(model, 4) as (Any) -> Any)
                val configBuilder = PagedList.Config.Builder()
                // Only the page size is set; the other PagedList settings keep their builder
                // defaults.
                configBuilder.setPageSize(80)
                val config = configBuilder.build()
                // Loading uses the architecture components' IO executor, both for the paging
                // source and as the builder's fetch executor.
                val fetchDispatcher = ArchTaskExecutor.getIOThreadExecutor().asCoroutineDispatcher()
                val pagingSourceFactory =
                        dataSourceFactory.asPagingSourceFactory(fetchDispatcher)
                val notifyDispatcher = ArchTaskExecutor.getMainThreadExecutor().asCoroutineDispatcher()
                LivePagedListBuilder(pagingSourceFactory, config).setCoroutineScope(GlobalScope).setFetchExecutor(ArchTaskExecutor.getIOThreadExecutor()).build()
            }
            // Removes the current user, taken from shared prefs, from the view model's channel;
            // the result is the Completable that Completable.using subscribes to.
            1 ->
                model.channelsRepository.removeUserFromChannel(
                        model.channelId,
                        model.sharedPrefsStorage.userId
                )
            2 -> {
                // The view state goes back to NONE when the leave request ends, and it does so
                // through postValue, so any thread may run this.
                model.viewState.postValue(ChannelDetailsState.NONE)
                Unit
            }
            3 -> {
                // The argument must be a Throwable.
                model.errorHandler.handleError(o1 as Throwable)
                Unit
            }
            else -> {
                // The argument must be a ChannelWithDetails whose contact is set, or the `!!`
                // throws NullPointerException.
                val item = o1 as ChannelWithDetails
                val member = item.contact!!
                val channel = item.channel
                val memberItem = ChannelMemberItem(channel, member)
                val userId = member.id
                // ADMIN needs a non-blank member id, a channel, and an admins value containing
                // that id. For example, admins containing "u1" and member id "u1" give ADMIN,
                // while null admins give MEMBER.
                memberItem.role =
                        if (!userId.isBlank() && channel != null && channel.admins?.contains(userId) == true) {
                            UserRole.ADMIN
                        } else {
                            UserRole.MEMBER
                        }
                memberItem
            }
        }
}
