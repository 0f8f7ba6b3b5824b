package app.persistence.dao

import android.database.Cursor
import androidx.lifecycle.p1_2.v
import binding.TextViewBindingAdapter
import com.quaranix.messenger.android.io.model.NotificationTypeParser
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import app.db.migration.MessengerJsonCodec
import data.BaseDao
import app.content.Channel2
import app.content.ChannelPinned
import app.content.Contact
import app.content.Message2
import app.content.SyncingState
import app.content.UnreadMessageCount
import relation.ChannelWithDetails
import util.LazyHolder

/**
 * owner is cast to LazyHolder, and its value is cast to DatabaseSession, each time a converted
 * column is read. If owner is not such a holder, that cast throws a ClassCastException at the
 * first row that reaches a converter.
 */
class ChannelCursorReader(@JvmField val owner: TextViewBindingAdapter) : BaseDao() {
    /**
     * Maps every row of a joined channel query to a ChannelWithDetails. The projection has to use
     * the prefixed aliases looked up below, such as channel_, message_, unread_message_count_,
     * contact_, message_contact_ and channel_pin_, so that same-named columns from different
     * tables stay apart.
     */
    private fun readChannels(cursor: Cursor): ArrayList<ChannelWithDetails> {
        // Each index lookup runs once, before the loop, and yields -1 when the projection lacks
        // that column. Every read inside the loop tests for -1 first, so a query may leave out any
        // of these columns without failing.
        val channel_id = v(cursor, "channel_id")
        val channel_type = v(cursor, "channel_type")
        val channel_name = v(cursor, "channel_name")
        val channel_updated = v(cursor, "channel_updated")
        val channel_updatedId = v(cursor, "channel_updatedId")
        val channel_message = v(cursor, "channel_message")
        val channel_admins = v(cursor, "channel_admins")
        val channel_deleted = v(cursor, "channel_deleted")
        val channel_muted = v(cursor, "channel_muted")
        val message_id = v(cursor, "message_id")
        val message_serverId = v(cursor, "message_serverId")
        val message_channelId = v(cursor, "message_channelId")
        val message_message = v(cursor, "message_message")
        val message_notificationType = v(cursor, "message_notificationType")
        val message_notificationArg1 = v(cursor, "message_notificationArg1")
        val message_notificationArg2 = v(cursor, "message_notificationArg2")
        val message_created = v(cursor, "message_created")
        val message_contact = v(cursor, "message_contact")
        val message_updatedId = v(cursor, "message_updatedId")
        val message_syncingState = v(cursor, "message_syncingState")
        val message_hasAttachments = v(cursor, "message_hasAttachments")
        val message_deleted = v(cursor, "message_deleted")
        val unread_message_count_channelId = v(cursor, "unread_message_count_channelId")
        val unread_message_count_contactId = v(cursor, "unread_message_count_contactId")
        val unread_message_count_count = v(cursor, "unread_message_count_count")
        val contact_id = v(cursor, "contact_id")
        val contact_updatedId = v(cursor, "contact_updatedId")
        val contact_firstName = v(cursor, "contact_firstName")
        val contact_lastName = v(cursor, "contact_lastName")
        val contact_displayName = v(cursor, "contact_displayName")
        val contact_active = v(cursor, "contact_active")
        val contact_follow = v(cursor, "contact_follow")
        val contact_email = v(cursor, "contact_email")
        val contact_status = v(cursor, "contact_status")
        val contact_company = v(cursor, "contact_company")
        val contact_jobTitle = v(cursor, "contact_jobTitle")
        val contact_department = v(cursor, "contact_department")
        val contact_mobile = v(cursor, "contact_mobile")
        val contact_phone = v(cursor, "contact_phone")
        val contact_location = v(cursor, "contact_location")
        val contact_website = v(cursor, "contact_website")
        val contact_languages = v(cursor, "contact_languages")
        val contact_homeTown = v(cursor, "contact_homeTown")
        val contact_skype = v(cursor, "contact_skype")
        val contact_xing = v(cursor, "contact_xing")
        val contact_linkedin = v(cursor, "contact_linkedin")
        val contact_twitter = v(cursor, "contact_twitter")
        val contact_facebook = v(cursor, "contact_facebook")
        val contact_office = v(cursor, "contact_office")
        val contact_education = v(cursor, "contact_education")
        val contact_interests = v(cursor, "contact_interests")
        val contact_projects = v(cursor, "contact_projects")
        val contact_expertise = v(cursor, "contact_expertise")
        val contact_about = v(cursor, "contact_about")
        val contact_displayNameInitials = v(cursor, "contact_displayNameInitials")
        val contact_color = v(cursor, "contact_color")
        val contact_avatar = v(cursor, "contact_avatar")
        val contact_birthday = v(cursor, "contact_birthday")
        val contact_externalWorkspaceMember = v(cursor, "contact_externalWorkspaceMember")
        val contact_slug = v(cursor, "contact_slug")
        val contact_interactions = v(cursor, "contact_interactions")
        val contact_customProperties = v(cursor, "contact_customProperties")
        val contact_cover = v(cursor, "contact_cover")
        val contact_room = v(cursor, "contact_room")
        val contact_haiiloPronouns = v(cursor, "contact_haiiloPronouns")
        val contact_hasMessagingPermission = v(cursor, "contact_hasMessagingPermission")
        val message_contact_id = v(cursor, "message_contact_id")
        val message_contact_updatedId = v(cursor, "message_contact_updatedId")
        val message_contact_firstName = v(cursor, "message_contact_firstName")
        val message_contact_lastName = v(cursor, "message_contact_lastName")
        val message_contact_displayName = v(cursor, "message_contact_displayName")
        val message_contact_active = v(cursor, "message_contact_active")
        val message_contact_follow = v(cursor, "message_contact_follow")
        val message_contact_email = v(cursor, "message_contact_email")
        val message_contact_status = v(cursor, "message_contact_status")
        val message_contact_company = v(cursor, "message_contact_company")
        val message_contact_jobTitle = v(cursor, "message_contact_jobTitle")
        val message_contact_department = v(cursor, "message_contact_department")
        val message_contact_mobile = v(cursor, "message_contact_mobile")
        val message_contact_phone = v(cursor, "message_contact_phone")
        val message_contact_location = v(cursor, "message_contact_location")
        val message_contact_website = v(cursor, "message_contact_website")
        val message_contact_languages = v(cursor, "message_contact_languages")
        val message_contact_homeTown = v(cursor, "message_contact_homeTown")
        val message_contact_skype = v(cursor, "message_contact_skype")
        val message_contact_xing = v(cursor, "message_contact_xing")
        val message_contact_linkedin = v(cursor, "message_contact_linkedin")
        val message_contact_twitter = v(cursor, "message_contact_twitter")
        val message_contact_facebook = v(cursor, "message_contact_facebook")
        val message_contact_office = v(cursor, "message_contact_office")
        val message_contact_education = v(cursor, "message_contact_education")
        val message_contact_interests = v(cursor, "message_contact_interests")
        val message_contact_projects = v(cursor, "message_contact_projects")
        val message_contact_expertise = v(cursor, "message_contact_expertise")
        val message_contact_about = v(cursor, "message_contact_about")
        val message_contact_displayNameInitials = v(cursor, "message_contact_displayNameInitials")
        val message_contact_color = v(cursor, "message_contact_color")
        val message_contact_avatar = v(cursor, "message_contact_avatar")
        val message_contact_birthday = v(cursor, "message_contact_birthday")
        val message_contact_externalWorkspaceMember = v(cursor, "message_contact_externalWorkspaceMember")
        val message_contact_slug = v(cursor, "message_contact_slug")
        val message_contact_interactions = v(cursor, "message_contact_interactions")
        val message_contact_customProperties = v(cursor, "message_contact_customProperties")
        val message_contact_cover = v(cursor, "message_contact_cover")
        val message_contact_room = v(cursor, "message_contact_room")
        val message_contact_haiiloPronouns = v(cursor, "message_contact_haiiloPronouns")
        val message_contact_hasMessagingPermission = v(cursor, "message_contact_hasMessagingPermission")
        val channel_pin_channelId = v(cursor, "channel_pin_channelId")
        val channel_pin_pinned = v(cursor, "channel_pin_pinned")
        // Capacity is presized to cursor.count, one result per row, because each row yields
        // exactly one ChannelWithDetails and rows are never merged or skipped.
        val producedList = ArrayList<ChannelWithDetails>(cursor.count)
        // moveToNext starts from the cursor's current position, so the caller has to pass a cursor
        // that sits before the first row; otherwise the rows in front of that position are left
        // out. An empty cursor returns an empty list.
        while (cursor.moveToNext()) {
            // The channel is always built, even if every channel column is missing or NULL. Unlike
            // the joined parts it has no all-null check, so each row in the result carries a
            // non-null Channel2.
            val messageFirst: Channel2 = Channel2(
                channelId = if (channel_id == -1 || (cursor.isNull(channel_id))) null else cursor.getString(channel_id),
                type = if (channel_type == -1) null else (if (cursor.isNull(channel_type)) null else cursor.getString(channel_type)).let { value -> DatabaseSession.getConverters((owner as LazyHolder).value as DatabaseSession); if (value != null) ChannelType.valueOf(value) else null },
                name = if (channel_name == -1 || (cursor.isNull(channel_name))) null else cursor.getString(channel_name),
                updated = if (channel_updated == -1 || (cursor.isNull(channel_updated))) null else cursor.getLong(channel_updated),
                updatedId = if (channel_updatedId == -1) 0L else cursor.getLong(channel_updatedId),
                message = if (channel_message == -1 || (cursor.isNull(channel_message))) null else cursor.getString(channel_message),
                admins = if (channel_admins == -1) null else (if (cursor.isNull(channel_admins)) null else cursor.getString(channel_admins)).let { value -> DatabaseSession.getConverters((owner as LazyHolder).value as DatabaseSession); MessengerJsonCodec.fromString(value) },
                deleted = if (channel_deleted == -1) null else (if (cursor.isNull(channel_deleted)) null else cursor.getInt(channel_deleted)).let { value -> (value)?.let { it != 0 } },
                muted = if (channel_muted == -1) null else (if (cursor.isNull(channel_muted)) null else cursor.getInt(channel_muted)).let { value -> (value)?.let { it != 0 } }
            )
            // The joined message is null only when every message column is missing or SQL NULL,
            // which is the shape a LEFT JOIN with no matching row produces; if even one column
            // holds a value, a Message2 is built and the remaining missing fields take their
            // defaults.
            val messageSecond: Message2? = if ((message_id == -1 || (cursor.isNull(message_id))) && (message_serverId == -1 || (cursor.isNull(message_serverId))) && (message_channelId == -1 || (cursor.isNull(message_channelId))) && (message_message == -1 || (cursor.isNull(message_message))) && (message_notificationType == -1 || (cursor.isNull(message_notificationType))) && (message_notificationArg1 == -1 || (cursor.isNull(message_notificationArg1))) && (message_notificationArg2 == -1 || (cursor.isNull(message_notificationArg2))) && (message_created == -1 || (cursor.isNull(message_created))) && (message_contact == -1 || (cursor.isNull(message_contact))) && (message_updatedId == -1 || (cursor.isNull(message_updatedId))) && (message_syncingState == -1 || (cursor.isNull(message_syncingState))) && (message_hasAttachments == -1 || (cursor.isNull(message_hasAttachments))) && (message_deleted == -1 || (cursor.isNull(message_deleted)))) {
                null
            } else {
                // Three columns are not guarded with isNull before reading: created, updatedId and
                // deleted. The guarded fields map SQL NULL to null; created and updatedId fall
                // back to 0L and deleted falls back to false only when the column is absent from
                // the projection.
                Message2(
                    id = if (message_id == -1 || (cursor.isNull(message_id))) null else cursor.getString(message_id),
                    serverId = if (message_serverId == -1 || (cursor.isNull(message_serverId))) null else cursor.getString(message_serverId),
                    channelId = if (message_channelId == -1 || (cursor.isNull(message_channelId))) null else cursor.getString(message_channelId),
                    message = if (message_message == -1 || (cursor.isNull(message_message))) null else cursor.getString(message_message),
                    notificationType = if (message_notificationType == -1) null else (if (cursor.isNull(message_notificationType)) null else cursor.getString(message_notificationType)).let { value -> DatabaseSession.getConverters((owner as LazyHolder).value as DatabaseSession); if (value != null) NotificationTypeParser.parse(value) else null },
                    notificationArg1 = if (message_notificationArg1 == -1 || (cursor.isNull(message_notificationArg1))) null else cursor.getString(message_notificationArg1),
                    notificationArg2 = if (message_notificationArg2 == -1 || (cursor.isNull(message_notificationArg2))) null else cursor.getString(message_notificationArg2),
                    created = if (message_created == -1) 0L else cursor.getLong(message_created),
                    contact = if (message_contact == -1 || (cursor.isNull(message_contact))) null else cursor.getString(message_contact),
                    updatedId = if (message_updatedId == -1) 0L else cursor.getLong(message_updatedId),
                    syncingState = if (message_syncingState == -1) null else (if (cursor.isNull(message_syncingState)) null else cursor.getString(message_syncingState)).let { value -> DatabaseSession.getConverters((owner as LazyHolder).value as DatabaseSession); if (value != null) SyncingState.valueOf(value) else null },
                    hasAttachments = if (message_hasAttachments == -1) null else (if (cursor.isNull(message_hasAttachments)) null else cursor.getInt(message_hasAttachments)).let { value -> (value)?.let { it != 0 } },
                    deleted = if (message_deleted == -1) false else cursor.getInt(message_deleted) != 0
                )
            }
            // The unread count is null only when channelId, contactId and count are all missing or
            // NULL. When count is NULL but either id is set, count is not checked with isNull
            // before getLong.
            val messageThird: UnreadMessageCount? = if ((unread_message_count_channelId == -1 || (cursor.isNull(unread_message_count_channelId))) && (unread_message_count_contactId == -1 || (cursor.isNull(unread_message_count_contactId))) && (unread_message_count_count == -1 || (cursor.isNull(unread_message_count_count)))) {
                null
            } else {
                UnreadMessageCount(
                    channelId = if (unread_message_count_channelId == -1 || (cursor.isNull(unread_message_count_channelId))) null else cursor.getString(unread_message_count_channelId),
                    contactId = if (unread_message_count_contactId == -1 || (cursor.isNull(unread_message_count_contactId))) null else cursor.getString(unread_message_count_contactId),
                    count = if (unread_message_count_count == -1) 0L else cursor.getLong(unread_message_count_count)
                )
            }
            // The channel's contact is treated as absent only when all forty-one contact columns
            // are missing or NULL. A row whose only non-null value is, say, contact_active = 0
            // still yields a Contact, with id and every other text field null.
            val messageFourth: Contact? = if ((contact_id == -1 || (cursor.isNull(contact_id))) && (contact_updatedId == -1 || (cursor.isNull(contact_updatedId))) && (contact_firstName == -1 || (cursor.isNull(contact_firstName))) && (contact_lastName == -1 || (cursor.isNull(contact_lastName))) && (contact_displayName == -1 || (cursor.isNull(contact_displayName))) && (contact_active == -1 || (cursor.isNull(contact_active))) && (contact_follow == -1 || (cursor.isNull(contact_follow))) && (contact_email == -1 || (cursor.isNull(contact_email))) && (contact_status == -1 || (cursor.isNull(contact_status))) && (contact_company == -1 || (cursor.isNull(contact_company))) && (contact_jobTitle == -1 || (cursor.isNull(contact_jobTitle))) && (contact_department == -1 || (cursor.isNull(contact_department))) && (contact_mobile == -1 || (cursor.isNull(contact_mobile))) && (contact_phone == -1 || (cursor.isNull(contact_phone))) && (contact_location == -1 || (cursor.isNull(contact_location))) && (contact_website == -1 || (cursor.isNull(contact_website))) && (contact_languages == -1 || (cursor.isNull(contact_languages))) && (contact_homeTown == -1 || (cursor.isNull(contact_homeTown))) && (contact_skype == -1 || (cursor.isNull(contact_skype))) && (contact_xing == -1 || (cursor.isNull(contact_xing))) && (contact_linkedin == -1 || (cursor.isNull(contact_linkedin))) && (contact_twitter == -1 || (cursor.isNull(contact_twitter))) && (contact_facebook == -1 || (cursor.isNull(contact_facebook))) && (contact_office == -1 || (cursor.isNull(contact_office))) && (contact_education == -1 || (cursor.isNull(contact_education))) && (contact_interests == -1 || (cursor.isNull(contact_interests))) && (contact_projects == -1 || (cursor.isNull(contact_projects))) && (contact_expertise == -1 || (cursor.isNull(contact_expertise))) && (contact_about == -1 || (cursor.isNull(contact_about))) && (contact_displayNameInitials == -1 || (cursor.isNull(contact_displayNameInitials))) && (contact_color == -1 || (cursor.isNull(contact_color))) && (contact_avatar == -1 || (cursor.isNull(contact_avatar))) && (contact_birthday == -1 || (cursor.isNull(contact_birthday))) && (contact_externalWorkspaceMember == -1 || (cursor.isNull(contact_externalWorkspaceMember))) && (contact_slug == -1 || (cursor.isNull(contact_slug))) && (contact_interactions == -1 || (cursor.isNull(contact_interactions))) && (contact_customProperties == -1 || (cursor.isNull(contact_customProperties))) && (contact_cover == -1 || (cursor.isNull(contact_cover))) && (contact_room == -1 || (cursor.isNull(contact_room))) && (contact_haiiloPronouns == -1 || (cursor.isNull(contact_haiiloPronouns))) && (contact_hasMessagingPermission == -1 || (cursor.isNull(contact_hasMessagingPermission)))) {
                null
            } else {
                // Among the contact fields, updatedId, active, follow, externalWorkspaceMember,
                // interactions and hasMessagingPermission have non-null defaults: 0L or false when
                // the column is absent, and a direct getInt or getLong read when present. The
                // other fields become null on either a missing column or SQL NULL.
                Contact(
                    id = if (contact_id == -1 || (cursor.isNull(contact_id))) null else cursor.getString(contact_id),
                    updatedId = if (contact_updatedId == -1) 0L else cursor.getLong(contact_updatedId),
                    firstName = if (contact_firstName == -1 || (cursor.isNull(contact_firstName))) null else cursor.getString(contact_firstName),
                    lastName = if (contact_lastName == -1 || (cursor.isNull(contact_lastName))) null else cursor.getString(contact_lastName),
                    displayName = if (contact_displayName == -1 || (cursor.isNull(contact_displayName))) null else cursor.getString(contact_displayName),
                    active = if (contact_active == -1) false else cursor.getInt(contact_active) != 0,
                    follow = if (contact_follow == -1) false else cursor.getInt(contact_follow) != 0,
                    email = if (contact_email == -1 || (cursor.isNull(contact_email))) null else cursor.getString(contact_email),
                    status = if (contact_status == -1 || (cursor.isNull(contact_status))) null else cursor.getString(contact_status),
                    company = if (contact_company == -1 || (cursor.isNull(contact_company))) null else cursor.getString(contact_company),
                    jobTitle = if (contact_jobTitle == -1 || (cursor.isNull(contact_jobTitle))) null else cursor.getString(contact_jobTitle),
                    department = if (contact_department == -1 || (cursor.isNull(contact_department))) null else cursor.getString(contact_department),
                    mobile = if (contact_mobile == -1 || (cursor.isNull(contact_mobile))) null else cursor.getString(contact_mobile),
                    phone = if (contact_phone == -1 || (cursor.isNull(contact_phone))) null else cursor.getString(contact_phone),
                    location = if (contact_location == -1 || (cursor.isNull(contact_location))) null else cursor.getString(contact_location),
                    website = if (contact_website == -1 || (cursor.isNull(contact_website))) null else cursor.getString(contact_website),
                    languages = if (contact_languages == -1 || (cursor.isNull(contact_languages))) null else cursor.getString(contact_languages),
                    homeTown = if (contact_homeTown == -1 || (cursor.isNull(contact_homeTown))) null else cursor.getString(contact_homeTown),
                    skype = if (contact_skype == -1 || (cursor.isNull(contact_skype))) null else cursor.getString(contact_skype),
                    xing = if (contact_xing == -1 || (cursor.isNull(contact_xing))) null else cursor.getString(contact_xing),
                    linkedin = if (contact_linkedin == -1 || (cursor.isNull(contact_linkedin))) null else cursor.getString(contact_linkedin),
                    twitter = if (contact_twitter == -1 || (cursor.isNull(contact_twitter))) null else cursor.getString(contact_twitter),
                    facebook = if (contact_facebook == -1 || (cursor.isNull(contact_facebook))) null else cursor.getString(contact_facebook),
                    office = if (contact_office == -1 || (cursor.isNull(contact_office))) null else cursor.getString(contact_office),
                    education = if (contact_education == -1 || (cursor.isNull(contact_education))) null else cursor.getString(contact_education),
                    interests = if (contact_interests == -1 || (cursor.isNull(contact_interests))) null else cursor.getString(contact_interests),
                    projects = if (contact_projects == -1 || (cursor.isNull(contact_projects))) null else cursor.getString(contact_projects),
                    expertise = if (contact_expertise == -1 || (cursor.isNull(contact_expertise))) null else cursor.getString(contact_expertise),
                    about = if (contact_about == -1 || (cursor.isNull(contact_about))) null else cursor.getString(contact_about),
                    displayNameInitials = if (contact_displayNameInitials == -1 || (cursor.isNull(contact_displayNameInitials))) null else cursor.getString(contact_displayNameInitials),
                    color = if (contact_color == -1 || (cursor.isNull(contact_color))) null else cursor.getString(contact_color),
                    avatar = if (contact_avatar == -1 || (cursor.isNull(contact_avatar))) null else cursor.getString(contact_avatar),
                    birthday = if (contact_birthday == -1 || (cursor.isNull(contact_birthday))) null else cursor.getString(contact_birthday),
                    externalWorkspaceMember = if (contact_externalWorkspaceMember == -1) false else cursor.getInt(contact_externalWorkspaceMember) != 0,
                    slug = if (contact_slug == -1 || (cursor.isNull(contact_slug))) null else cursor.getString(contact_slug),
                    interactions = if (contact_interactions == -1) 0L else cursor.getLong(contact_interactions),
                    customProperties = if (contact_customProperties == -1) null else (if (cursor.isNull(contact_customProperties)) null else cursor.getString(contact_customProperties)).let { value -> DatabaseSession.getConverters((owner as LazyHolder).value as DatabaseSession); MessengerJsonCodec.fromString4(value) },
                    cover = if (contact_cover == -1 || (cursor.isNull(contact_cover))) null else cursor.getString(contact_cover),
                    room = if (contact_room == -1 || (cursor.isNull(contact_room))) null else cursor.getString(contact_room),
                    haiiloPronouns = if (contact_haiiloPronouns == -1 || (cursor.isNull(contact_haiiloPronouns))) null else cursor.getString(contact_haiiloPronouns),
                    hasMessagingPermission = if (contact_hasMessagingPermission == -1) false else cursor.getInt(contact_hasMessagingPermission) != 0
                )
            }
            // The same all-columns-null test as the channel contact, applied to the second contact
            // block, whose columns carry the message_contact_ prefix. A Contact from this block
            // and one from the contact_ block are built independently, so either one, both or
            // neither may be present on a row.
            val messageFifth: Contact? = if ((message_contact_id == -1 || (cursor.isNull(message_contact_id))) && (message_contact_updatedId == -1 || (cursor.isNull(message_contact_updatedId))) && (message_contact_firstName == -1 || (cursor.isNull(message_contact_firstName))) && (message_contact_lastName == -1 || (cursor.isNull(message_contact_lastName))) && (message_contact_displayName == -1 || (cursor.isNull(message_contact_displayName))) && (message_contact_active == -1 || (cursor.isNull(message_contact_active))) && (message_contact_follow == -1 || (cursor.isNull(message_contact_follow))) && (message_contact_email == -1 || (cursor.isNull(message_contact_email))) && (message_contact_status == -1 || (cursor.isNull(message_contact_status))) && (message_contact_company == -1 || (cursor.isNull(message_contact_company))) && (message_contact_jobTitle == -1 || (cursor.isNull(message_contact_jobTitle))) && (message_contact_department == -1 || (cursor.isNull(message_contact_department))) && (message_contact_mobile == -1 || (cursor.isNull(message_contact_mobile))) && (message_contact_phone == -1 || (cursor.isNull(message_contact_phone))) && (message_contact_location == -1 || (cursor.isNull(message_contact_location))) && (message_contact_website == -1 || (cursor.isNull(message_contact_website))) && (message_contact_languages == -1 || (cursor.isNull(message_contact_languages))) && (message_contact_homeTown == -1 || (cursor.isNull(message_contact_homeTown))) && (message_contact_skype == -1 || (cursor.isNull(message_contact_skype))) && (message_contact_xing == -1 || (cursor.isNull(message_contact_xing))) && (message_contact_linkedin == -1 || (cursor.isNull(message_contact_linkedin))) && (message_contact_twitter == -1 || (cursor.isNull(message_contact_twitter))) && (message_contact_facebook == -1 || (cursor.isNull(message_contact_facebook))) && (message_contact_office == -1 || (cursor.isNull(message_contact_office))) && (message_contact_education == -1 || (cursor.isNull(message_contact_education))) && (message_contact_interests == -1 || (cursor.isNull(message_contact_interests))) && (message_contact_projects == -1 || (cursor.isNull(message_contact_projects))) && (message_contact_expertise == -1 || (cursor.isNull(message_contact_expertise))) && (message_contact_about == -1 || (cursor.isNull(message_contact_about))) && (message_contact_displayNameInitials == -1 || (cursor.isNull(message_contact_displayNameInitials))) && (message_contact_color == -1 || (cursor.isNull(message_contact_color))) && (message_contact_avatar == -1 || (cursor.isNull(message_contact_avatar))) && (message_contact_birthday == -1 || (cursor.isNull(message_contact_birthday))) && (message_contact_externalWorkspaceMember == -1 || (cursor.isNull(message_contact_externalWorkspaceMember))) && (message_contact_slug == -1 || (cursor.isNull(message_contact_slug))) && (message_contact_interactions == -1 || (cursor.isNull(message_contact_interactions))) && (message_contact_customProperties == -1 || (cursor.isNull(message_contact_customProperties))) && (message_contact_cover == -1 || (cursor.isNull(message_contact_cover))) && (message_contact_room == -1 || (cursor.isNull(message_contact_room))) && (message_contact_haiiloPronouns == -1 || (cursor.isNull(message_contact_haiiloPronouns))) && (message_contact_hasMessagingPermission == -1 || (cursor.isNull(message_contact_hasMessagingPermission)))) {
                null
            } else {
                // The fields, defaults and converters here mirror the channel-contact block above,
                // so a change to how Contact is read has to be made in both places.
                Contact(
                    id = if (message_contact_id == -1 || (cursor.isNull(message_contact_id))) null else cursor.getString(message_contact_id),
                    updatedId = if (message_contact_updatedId == -1) 0L else cursor.getLong(message_contact_updatedId),
                    firstName = if (message_contact_firstName == -1 || (cursor.isNull(message_contact_firstName))) null else cursor.getString(message_contact_firstName),
                    lastName = if (message_contact_lastName == -1 || (cursor.isNull(message_contact_lastName))) null else cursor.getString(message_contact_lastName),
                    displayName = if (message_contact_displayName == -1 || (cursor.isNull(message_contact_displayName))) null else cursor.getString(message_contact_displayName),
                    active = if (message_contact_active == -1) false else cursor.getInt(message_contact_active) != 0,
                    follow = if (message_contact_follow == -1) false else cursor.getInt(message_contact_follow) != 0,
                    email = if (message_contact_email == -1 || (cursor.isNull(message_contact_email))) null else cursor.getString(message_contact_email),
                    status = if (message_contact_status == -1 || (cursor.isNull(message_contact_status))) null else cursor.getString(message_contact_status),
                    company = if (message_contact_company == -1 || (cursor.isNull(message_contact_company))) null else cursor.getString(message_contact_company),
                    jobTitle = if (message_contact_jobTitle == -1 || (cursor.isNull(message_contact_jobTitle))) null else cursor.getString(message_contact_jobTitle),
                    department = if (message_contact_department == -1 || (cursor.isNull(message_contact_department))) null else cursor.getString(message_contact_department),
                    mobile = if (message_contact_mobile == -1 || (cursor.isNull(message_contact_mobile))) null else cursor.getString(message_contact_mobile),
                    phone = if (message_contact_phone == -1 || (cursor.isNull(message_contact_phone))) null else cursor.getString(message_contact_phone),
                    location = if (message_contact_location == -1 || (cursor.isNull(message_contact_location))) null else cursor.getString(message_contact_location),
                    website = if (message_contact_website == -1 || (cursor.isNull(message_contact_website))) null else cursor.getString(message_contact_website),
                    languages = if (message_contact_languages == -1 || (cursor.isNull(message_contact_languages))) null else cursor.getString(message_contact_languages),
                    homeTown = if (message_contact_homeTown == -1 || (cursor.isNull(message_contact_homeTown))) null else cursor.getString(message_contact_homeTown),
                    skype = if (message_contact_skype == -1 || (cursor.isNull(message_contact_skype))) null else cursor.getString(message_contact_skype),
                    xing = if (message_contact_xing == -1 || (cursor.isNull(message_contact_xing))) null else cursor.getString(message_contact_xing),
                    linkedin = if (message_contact_linkedin == -1 || (cursor.isNull(message_contact_linkedin))) null else cursor.getString(message_contact_linkedin),
                    twitter = if (message_contact_twitter == -1 || (cursor.isNull(message_contact_twitter))) null else cursor.getString(message_contact_twitter),
                    facebook = if (message_contact_facebook == -1 || (cursor.isNull(message_contact_facebook))) null else cursor.getString(message_contact_facebook),
                    office = if (message_contact_office == -1 || (cursor.isNull(message_contact_office))) null else cursor.getString(message_contact_office),
                    education = if (message_contact_education == -1 || (cursor.isNull(message_contact_education))) null else cursor.getString(message_contact_education),
                    interests = if (message_contact_interests == -1 || (cursor.isNull(message_contact_interests))) null else cursor.getString(message_contact_interests),
                    projects = if (message_contact_projects == -1 || (cursor.isNull(message_contact_projects))) null else cursor.getString(message_contact_projects),
                    expertise = if (message_contact_expertise == -1 || (cursor.isNull(message_contact_expertise))) null else cursor.getString(message_contact_expertise),
                    about = if (message_contact_about == -1 || (cursor.isNull(message_contact_about))) null else cursor.getString(message_contact_about),
                    displayNameInitials = if (message_contact_displayNameInitials == -1 || (cursor.isNull(message_contact_displayNameInitials))) null else cursor.getString(message_contact_displayNameInitials),
                    color = if (message_contact_color == -1 || (cursor.isNull(message_contact_color))) null else cursor.getString(message_contact_color),
                    avatar = if (message_contact_avatar == -1 || (cursor.isNull(message_contact_avatar))) null else cursor.getString(message_contact_avatar),
                    birthday = if (message_contact_birthday == -1 || (cursor.isNull(message_contact_birthday))) null else cursor.getString(message_contact_birthday),
                    externalWorkspaceMember = if (message_contact_externalWorkspaceMember == -1) false else cursor.getInt(message_contact_externalWorkspaceMember) != 0,
                    slug = if (message_contact_slug == -1 || (cursor.isNull(message_contact_slug))) null else cursor.getString(message_contact_slug),
                    interactions = if (message_contact_interactions == -1) 0L else cursor.getLong(message_contact_interactions),
                    customProperties = if (message_contact_customProperties == -1) null else (if (cursor.isNull(message_contact_customProperties)) null else cursor.getString(message_contact_customProperties)).let { value -> DatabaseSession.getConverters((owner as LazyHolder).value as DatabaseSession); MessengerJsonCodec.fromString4(value) },
                    cover = if (message_contact_cover == -1 || (cursor.isNull(message_contact_cover))) null else cursor.getString(message_contact_cover),
                    room = if (message_contact_room == -1 || (cursor.isNull(message_contact_room))) null else cursor.getString(message_contact_room),
                    haiiloPronouns = if (message_contact_haiiloPronouns == -1 || (cursor.isNull(message_contact_haiiloPronouns))) null else cursor.getString(message_contact_haiiloPronouns),
                    hasMessagingPermission = if (message_contact_hasMessagingPermission == -1) false else cursor.getInt(message_contact_hasMessagingPermission) != 0
                )
            }
            // The pin record exists unless both of its columns are missing or NULL. When channelId
            // is set and pinned is NULL, pinned is read with getInt without a null check.
            val messageSixth: ChannelPinned? = if ((channel_pin_channelId == -1 || (cursor.isNull(channel_pin_channelId))) && (channel_pin_pinned == -1 || (cursor.isNull(channel_pin_pinned)))) {
                null
            } else {
                ChannelPinned(
                    channelId = if (channel_pin_channelId == -1 || (cursor.isNull(channel_pin_channelId))) null else cursor.getString(channel_pin_channelId),
                    pinned = if (channel_pin_pinned == -1) 0 else cursor.getInt(channel_pin_pinned)
                )
            }
            // Constructor order is channel, pin, channel contact, message contact, message, unread
            // count. That differs from the order the values are built in, so the arguments must be
            // matched by position to the ChannelWithDetails constructor.
            producedList.add(ChannelWithDetails(messageFirst, messageSixth, messageFourth, messageFifth, messageSecond, messageThird))
        }
        return producedList
    }
}
