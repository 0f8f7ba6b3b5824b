package app.persistence.dao

import android.database.Cursor
import androidx.lifecycle.p1_2
import app.content.Contact
import app.content.Message2
import app.content.MessageContactAttachment
import app.content.SyncingState
import app.db.migration.MessengerJsonCodec
import app.core.JsonMapParser
import app.holder.ValueHolder
import app.persistence.dao.base.BaseDao
import app.source.ValueSource
import com.quaranix.messenger.android.io.model.AttachmentType
import com.quaranix.messenger.android.io.model.NotificationType
import com.quaranix.messenger.android.io.model.NotificationTypeParser
import com.quaranix.messenger.android.io.model.receive.AttachmentStorage
import com.quaranix.messenger.android.io.persistence.data.Attachment

/**
 * Reads joined message, contact and attachment rows from a cursor into MessageContactAttachment
 * triples. The owner must be a ValueHolder whose value is a ConvertersHolder; the casts in
 * readMessages throw ClassCastException otherwise.
 */
class ChannelCursorReader(val owner: ValueSource) : BaseDao() {

    /**
     * Column indexes are looked up once, before the loop, and an index of -1 is treated as "column
     * not in this result set". Every field therefore falls back to null, false or 0L instead of
     * failing when its column is missing. The cursor is only read, never closed, so the caller
     * keeps ownership of it.
     */
    private fun readMessages(cursor: Cursor): ArrayList<MessageContactAttachment> {
        val messageIdIndex = p1_2.v(cursor, "message_id")
        val messageServerIdIndex = p1_2.v(cursor, "message_serverId")
        val messageChannelIdIndex = p1_2.v(cursor, "message_channelId")
        val messageMessageIndex = p1_2.v(cursor, "message_message")
        val messageNotificationTypeIndex = p1_2.v(cursor, "message_notificationType")
        val messageNotificationArg1Index = p1_2.v(cursor, "message_notificationArg1")
        val messageNotificationArg2Index = p1_2.v(cursor, "message_notificationArg2")
        val messageCreatedIndex = p1_2.v(cursor, "message_created")
        val messageContactIdIndex = p1_2.v(cursor, "message_contact")
        val messageUpdatedIdIndex = p1_2.v(cursor, "message_updatedId")
        val messageSyncingStateIndex = p1_2.v(cursor, "message_syncingState")
        val messageHasAttachmentsIndex = p1_2.v(cursor, "message_hasAttachments")
        val messageDeletedIndex = p1_2.v(cursor, "message_deleted")
        val contactIdIndex = p1_2.v(cursor, "contact_id")
        val contactUpdatedIdIndex = p1_2.v(cursor, "contact_updatedId")
        val contactFirstNameIndex = p1_2.v(cursor, "contact_firstName")
        val contactLastNameIndex = p1_2.v(cursor, "contact_lastName")
        val contactDisplayNameIndex = p1_2.v(cursor, "contact_displayName")
        val contactActiveIndex = p1_2.v(cursor, "contact_active")
        val contactFollowIndex = p1_2.v(cursor, "contact_follow")
        val contactEmailIndex = p1_2.v(cursor, "contact_email")
        val contactStatusIndex = p1_2.v(cursor, "contact_status")
        val contactCompanyIndex = p1_2.v(cursor, "contact_company")
        val contactJobTitleIndex = p1_2.v(cursor, "contact_jobTitle")
        val contactDepartmentIndex = p1_2.v(cursor, "contact_department")
        val contactMobileIndex = p1_2.v(cursor, "contact_mobile")
        val contactPhoneIndex = p1_2.v(cursor, "contact_phone")
        val contactLocationIndex = p1_2.v(cursor, "contact_location")
        val contactWebsiteIndex = p1_2.v(cursor, "contact_website")
        val contactLanguagesIndex = p1_2.v(cursor, "contact_languages")
        val contactHomeTownIndex = p1_2.v(cursor, "contact_homeTown")
        val contactSkypeIndex = p1_2.v(cursor, "contact_skype")
        val contactXingIndex = p1_2.v(cursor, "contact_xing")
        val contactLinkedinIndex = p1_2.v(cursor, "contact_linkedin")
        val contactTwitterIndex = p1_2.v(cursor, "contact_twitter")
        val contactFacebookIndex = p1_2.v(cursor, "contact_facebook")
        val contactOfficeIndex = p1_2.v(cursor, "contact_office")
        val contactEducationIndex = p1_2.v(cursor, "contact_education")
        val contactInterestsIndex = p1_2.v(cursor, "contact_interests")
        val contactProjectsIndex = p1_2.v(cursor, "contact_projects")
        val contactExpertiseIndex = p1_2.v(cursor, "contact_expertise")
        val contactAboutIndex = p1_2.v(cursor, "contact_about")
        val contactDisplayNameInitialsIndex = p1_2.v(cursor, "contact_displayNameInitials")
        val contactColorIndex = p1_2.v(cursor, "contact_color")
        val contactAvatarIndex = p1_2.v(cursor, "contact_avatar")
        val contactBirthdayIndex = p1_2.v(cursor, "contact_birthday")
        val contactExternalWorkspaceMemberIndex = p1_2.v(cursor, "contact_externalWorkspaceMember")
        val contactSlugIndex = p1_2.v(cursor, "contact_slug")
        val contactInteractionsIndex = p1_2.v(cursor, "contact_interactions")
        val contactCustomPropertiesIndex = p1_2.v(cursor, "contact_customProperties")
        val contactCoverIndex = p1_2.v(cursor, "contact_cover")
        val contactRoomIndex = p1_2.v(cursor, "contact_room")
        val contactHaiiloPronounsIndex = p1_2.v(cursor, "contact_haiiloPronouns")
        val contactHasMessagingPermissionIndex = p1_2.v(cursor, "contact_hasMessagingPermission")
        val attachmentIdIndex = p1_2.v(cursor, "attachment_id")
        val attachmentServerIdIndex = p1_2.v(cursor, "attachment_serverId")
        val attachmentChannelIdIndex = p1_2.v(cursor, "attachment_channelId")
        val attachmentNameIndex = p1_2.v(cursor, "attachment_name")
        val attachmentOriginalMimeTypeIndex = p1_2.v(cursor, "attachment_originalMimeType")
        val attachmentContentTypeIndex = p1_2.v(cursor, "attachment_contentType")
        val attachmentLengthIndex = p1_2.v(cursor, "attachment_length")
        val attachmentCreatedIndex = p1_2.v(cursor, "attachment_created")
        val attachmentModifiedIndex = p1_2.v(cursor, "attachment_modified")
        val attachmentDownloadUrlIndex = p1_2.v(cursor, "attachment_downloadUrl")
        val attachmentLocalUriIndex = p1_2.v(cursor, "attachment_localUri")
        val attachmentFileIdIndex = p1_2.v(cursor, "attachment_fileId")
        val attachmentStorageIndex = p1_2.v(cursor, "attachment_storage")
        val attachmentStorageAvailableIndex = p1_2.v(cursor, "attachment_storageAvailable")
        val attachmentWebViewLinkIndex = p1_2.v(cursor, "attachment_webViewLink")
        val attachmentWidthIndex = p1_2.v(cursor, "attachment_width")
        val attachmentHeightIndex = p1_2.v(cursor, "attachment_height")
        val attachmentDisplayNameIndex = p1_2.v(cursor, "attachment_displayName")
        val attachmentOrientationIndex = p1_2.v(cursor, "attachment_orientation")
        // The list is sized from cursor.count, but rows are read from the cursor's current
        // position. A cursor that was already moved forward yields fewer entries than that
        // capacity, and an empty cursor yields an empty list.
        val result = ArrayList<MessageContactAttachment>(cursor.count)
        while (cursor.moveToNext()) {
            // The isNull check comes before getString so that SQL NULL becomes Kotlin null rather
            // than depending on what the cursor returns for NULL.
            val messageId = if (messageIdIndex == -1 || cursor.isNull(messageIdIndex)) null else cursor.getString(messageIdIndex)
            val messageServerId = if (messageServerIdIndex == -1 || cursor.isNull(messageServerIdIndex)) null else cursor.getString(messageServerIdIndex)
            val messageChannelId = if (messageChannelIdIndex == -1 || cursor.isNull(messageChannelIdIndex)) null else cursor.getString(messageChannelIdIndex)
            val messageMessage = if (messageMessageIndex == -1 || cursor.isNull(messageMessageIndex)) null else cursor.getString(messageMessageIndex)
            // The notification type is null both when the column is absent and when it holds NULL;
            // NotificationTypeParser is only called on a non-null string.
            val messageNotificationType: NotificationType? = if (messageNotificationTypeIndex == -1) null else {
                val tmpMessageNotificationType = if (cursor.isNull(messageNotificationTypeIndex)) null else cursor.getString(messageNotificationTypeIndex)
                ((owner as ValueHolder).value as ConvertersHolder).converters
                if (tmpMessageNotificationType != null) NotificationTypeParser.parse(tmpMessageNotificationType) else null
            }
            val messageNotificationArg1 = if (messageNotificationArg1Index == -1 || cursor.isNull(messageNotificationArg1Index)) null else cursor.getString(messageNotificationArg1Index)
            val messageNotificationArg2 = if (messageNotificationArg2Index == -1 || cursor.isNull(messageNotificationArg2Index)) null else cursor.getString(messageNotificationArg2Index)
            // Non-nullable field: a missing column gives 0L, and this line does not check for NULL
            // before getLong.
            val messageCreated = if (messageCreatedIndex == -1) 0L else cursor.getLong(messageCreatedIndex)
            val messageContactId = if (messageContactIdIndex == -1 || cursor.isNull(messageContactIdIndex)) null else cursor.getString(messageContactIdIndex)
            // Same rule as the created time: a missing column gives 0L.
            val messageUpdatedId = if (messageUpdatedIdIndex == -1) 0L else cursor.getLong(messageUpdatedIdIndex)
            // The stored text must exactly match a SyncingState constant name.
            // SyncingState.valueOf throws IllegalArgumentException for any other value, which
            // aborts reading the whole list.
            val messageSyncingState: SyncingState? = if (messageSyncingStateIndex == -1) null else {
                val tmpMessageSyncingState = if (cursor.isNull(messageSyncingStateIndex)) null else cursor.getString(messageSyncingStateIndex)
                ((owner as ValueHolder).value as ConvertersHolder).converters
                if (tmpMessageSyncingState == null) null else SyncingState.valueOf(tmpMessageSyncingState)
            }
            // Tri-state flag: null when the column is absent or NULL, otherwise true for any
            // non-zero int. For example, 2 reads as true and 0 reads as false.
            val messageHasAttachments: Boolean? = if (messageHasAttachmentsIndex == -1) null else {
                val tmpMessageHasAttachments = if (cursor.isNull(messageHasAttachmentsIndex)) null else cursor.getInt(messageHasAttachmentsIndex)
                if (tmpMessageHasAttachments == null) null else tmpMessageHasAttachments != 0
            }
            // Unlike hasAttachments, deleted is a plain Boolean: an absent column means false, and
            // the value is not checked for NULL.
            val messageDeleted = if (messageDeletedIndex == -1) false else cursor.getInt(messageDeletedIndex) != 0
            val message = Message2(messageId, messageServerId, messageChannelId, messageMessage, messageNotificationType, messageNotificationArg1, messageNotificationArg2, messageCreated, messageContactId, messageUpdatedId, messageSyncingState, messageHasAttachments, messageDeleted)
            // The contact is null only when every contact column is absent or NULL, as happens for
            // an outer-joined row with no matching contact. If any single contact column is
            // non-null, a Contact is built even when contact_id itself is null. A new contact
            // column must be added to this condition as well as to the constructor call, or a row
            // holding only that column would produce no contact.
            val contact: Contact? = if ((contactIdIndex == -1 || cursor.isNull(contactIdIndex)) && (contactUpdatedIdIndex == -1 || cursor.isNull(contactUpdatedIdIndex)) && (contactFirstNameIndex == -1 || cursor.isNull(contactFirstNameIndex)) && (contactLastNameIndex == -1 || cursor.isNull(contactLastNameIndex)) && (contactDisplayNameIndex == -1 || cursor.isNull(contactDisplayNameIndex)) && (contactActiveIndex == -1 || cursor.isNull(contactActiveIndex)) && (contactFollowIndex == -1 || cursor.isNull(contactFollowIndex)) && (contactEmailIndex == -1 || cursor.isNull(contactEmailIndex)) && (contactStatusIndex == -1 || cursor.isNull(contactStatusIndex)) && (contactCompanyIndex == -1 || cursor.isNull(contactCompanyIndex)) && (contactJobTitleIndex == -1 || cursor.isNull(contactJobTitleIndex)) && (contactDepartmentIndex == -1 || cursor.isNull(contactDepartmentIndex)) && (contactMobileIndex == -1 || cursor.isNull(contactMobileIndex)) && (contactPhoneIndex == -1 || cursor.isNull(contactPhoneIndex)) && (contactLocationIndex == -1 || cursor.isNull(contactLocationIndex)) && (contactWebsiteIndex == -1 || cursor.isNull(contactWebsiteIndex)) && (contactLanguagesIndex == -1 || cursor.isNull(contactLanguagesIndex)) && (contactHomeTownIndex == -1 || cursor.isNull(contactHomeTownIndex)) && (contactSkypeIndex == -1 || cursor.isNull(contactSkypeIndex)) && (contactXingIndex == -1 || cursor.isNull(contactXingIndex)) && (contactLinkedinIndex == -1 || cursor.isNull(contactLinkedinIndex)) && (contactTwitterIndex == -1 || cursor.isNull(contactTwitterIndex)) && (contactFacebookIndex == -1 || cursor.isNull(contactFacebookIndex)) && (contactOfficeIndex == -1 || cursor.isNull(contactOfficeIndex)) && (contactEducationIndex == -1 || cursor.isNull(contactEducationIndex)) && (contactInterestsIndex == -1 || cursor.isNull(contactInterestsIndex)) && (contactProjectsIndex == -1 || cursor.isNull(contactProjectsIndex)) && (contactExpertiseIndex == -1 || cursor.isNull(contactExpertiseIndex)) && (contactAboutIndex == -1 || cursor.isNull(contactAboutIndex)) && (contactDisplayNameInitialsIndex == -1 || cursor.isNull(contactDisplayNameInitialsIndex)) && (contactColorIndex == -1 || cursor.isNull(contactColorIndex)) && (contactAvatarIndex == -1 || cursor.isNull(contactAvatarIndex)) && (contactBirthdayIndex == -1 || cursor.isNull(contactBirthdayIndex)) && (contactExternalWorkspaceMemberIndex == -1 || cursor.isNull(contactExternalWorkspaceMemberIndex)) && (contactSlugIndex == -1 || cursor.isNull(contactSlugIndex)) && (contactInteractionsIndex == -1 || cursor.isNull(contactInteractionsIndex)) && (contactCustomPropertiesIndex == -1 || cursor.isNull(contactCustomPropertiesIndex)) && (contactCoverIndex == -1 || cursor.isNull(contactCoverIndex)) && (contactRoomIndex == -1 || cursor.isNull(contactRoomIndex)) && (contactHaiiloPronounsIndex == -1 || cursor.isNull(contactHaiiloPronounsIndex)) && (contactHasMessagingPermissionIndex == -1 || cursor.isNull(contactHasMessagingPermissionIndex))) null else {
                val contactId = if (contactIdIndex == -1 || cursor.isNull(contactIdIndex)) null else cursor.getString(contactIdIndex)
                // The updated id is non-nullable and defaults to 0L when the column is missing.
                val contactUpdatedId = if (contactUpdatedIdIndex == -1) 0L else cursor.getLong(contactUpdatedIdIndex)
                val contactFirstName = if (contactFirstNameIndex == -1 || cursor.isNull(contactFirstNameIndex)) null else cursor.getString(contactFirstNameIndex)
                val contactLastName = if (contactLastNameIndex == -1 || cursor.isNull(contactLastNameIndex)) null else cursor.getString(contactLastNameIndex)
                val contactDisplayName = if (contactDisplayNameIndex == -1 || cursor.isNull(contactDisplayNameIndex)) null else cursor.getString(contactDisplayNameIndex)
                // Boolean contact flags (active, follow, externalWorkspaceMember,
                // hasMessagingPermission) default to false when the column is missing and read
                // non-zero as true.
                val contactActive = if (contactActiveIndex == -1) false else cursor.getInt(contactActiveIndex) != 0
                val contactFollow = if (contactFollowIndex == -1) false else cursor.getInt(contactFollowIndex) != 0
                val contactEmail = if (contactEmailIndex == -1 || cursor.isNull(contactEmailIndex)) null else cursor.getString(contactEmailIndex)
                val contactStatus = if (contactStatusIndex == -1 || cursor.isNull(contactStatusIndex)) null else cursor.getString(contactStatusIndex)
                val contactCompany = if (contactCompanyIndex == -1 || cursor.isNull(contactCompanyIndex)) null else cursor.getString(contactCompanyIndex)
                val contactJobTitle = if (contactJobTitleIndex == -1 || cursor.isNull(contactJobTitleIndex)) null else cursor.getString(contactJobTitleIndex)
                val contactDepartment = if (contactDepartmentIndex == -1 || cursor.isNull(contactDepartmentIndex)) null else cursor.getString(contactDepartmentIndex)
                val contactMobile = if (contactMobileIndex == -1 || cursor.isNull(contactMobileIndex)) null else cursor.getString(contactMobileIndex)
                val contactPhone = if (contactPhoneIndex == -1 || cursor.isNull(contactPhoneIndex)) null else cursor.getString(contactPhoneIndex)
                val contactLocation = if (contactLocationIndex == -1 || cursor.isNull(contactLocationIndex)) null else cursor.getString(contactLocationIndex)
                val contactWebsite = if (contactWebsiteIndex == -1 || cursor.isNull(contactWebsiteIndex)) null else cursor.getString(contactWebsiteIndex)
                val contactLanguages = if (contactLanguagesIndex == -1 || cursor.isNull(contactLanguagesIndex)) null else cursor.getString(contactLanguagesIndex)
                val contactHomeTown = if (contactHomeTownIndex == -1 || cursor.isNull(contactHomeTownIndex)) null else cursor.getString(contactHomeTownIndex)
                val contactSkype = if (contactSkypeIndex == -1 || cursor.isNull(contactSkypeIndex)) null else cursor.getString(contactSkypeIndex)
                val contactXing = if (contactXingIndex == -1 || cursor.isNull(contactXingIndex)) null else cursor.getString(contactXingIndex)
                val contactLinkedin = if (contactLinkedinIndex == -1 || cursor.isNull(contactLinkedinIndex)) null else cursor.getString(contactLinkedinIndex)
                val contactTwitter = if (contactTwitterIndex == -1 || cursor.isNull(contactTwitterIndex)) null else cursor.getString(contactTwitterIndex)
                val contactFacebook = if (contactFacebookIndex == -1 || cursor.isNull(contactFacebookIndex)) null else cursor.getString(contactFacebookIndex)
                val contactOffice = if (contactOfficeIndex == -1 || cursor.isNull(contactOfficeIndex)) null else cursor.getString(contactOfficeIndex)
                val contactEducation = if (contactEducationIndex == -1 || cursor.isNull(contactEducationIndex)) null else cursor.getString(contactEducationIndex)
                val contactInterests = if (contactInterestsIndex == -1 || cursor.isNull(contactInterestsIndex)) null else cursor.getString(contactInterestsIndex)
                val contactProjects = if (contactProjectsIndex == -1 || cursor.isNull(contactProjectsIndex)) null else cursor.getString(contactProjectsIndex)
                val contactExpertise = if (contactExpertiseIndex == -1 || cursor.isNull(contactExpertiseIndex)) null else cursor.getString(contactExpertiseIndex)
                val contactAbout = if (contactAboutIndex == -1 || cursor.isNull(contactAboutIndex)) null else cursor.getString(contactAboutIndex)
                val contactDisplayNameInitials = if (contactDisplayNameInitialsIndex == -1 || cursor.isNull(contactDisplayNameInitialsIndex)) null else cursor.getString(contactDisplayNameInitialsIndex)
                val contactColor = if (contactColorIndex == -1 || cursor.isNull(contactColorIndex)) null else cursor.getString(contactColorIndex)
                val contactAvatar = if (contactAvatarIndex == -1 || cursor.isNull(contactAvatarIndex)) null else cursor.getString(contactAvatarIndex)
                val contactBirthday = if (contactBirthdayIndex == -1 || cursor.isNull(contactBirthdayIndex)) null else cursor.getString(contactBirthdayIndex)
                val contactExternalWorkspaceMember = if (contactExternalWorkspaceMemberIndex == -1) false else cursor.getInt(contactExternalWorkspaceMemberIndex) != 0
                val contactSlug = if (contactSlugIndex == -1 || cursor.isNull(contactSlugIndex)) null else cursor.getString(contactSlugIndex)
                // The interactions count defaults to 0L when the column is missing.
                val contactInteractions = if (contactInteractionsIndex == -1) 0L else cursor.getLong(contactInteractionsIndex)
                // A null map is returned only when the column is absent. When the column is
                // present, JsonMapParser.parse receives the raw string, which may be null for a
                // NULL value, so the result for NULL depends on that parser.
                val contactCustomProperties: LinkedHashMap<String, String>? = if (contactCustomPropertiesIndex == -1) null else {
                    val tmpContactCustomProperties = if (cursor.isNull(contactCustomPropertiesIndex)) null else cursor.getString(contactCustomPropertiesIndex)
                    ((owner as ValueHolder).value as ConvertersHolder).converters
                    JsonMapParser.parse(tmpContactCustomProperties)
                }
                val contactCover = if (contactCoverIndex == -1 || cursor.isNull(contactCoverIndex)) null else cursor.getString(contactCoverIndex)
                val contactRoom = if (contactRoomIndex == -1 || cursor.isNull(contactRoomIndex)) null else cursor.getString(contactRoomIndex)
                val contactHaiiloPronouns = if (contactHaiiloPronounsIndex == -1 || cursor.isNull(contactHaiiloPronounsIndex)) null else cursor.getString(contactHaiiloPronounsIndex)
                val contactHasMessagingPermission = if (contactHasMessagingPermissionIndex == -1) false else cursor.getInt(contactHasMessagingPermissionIndex) != 0
                Contact(contactId, contactUpdatedId, contactFirstName, contactLastName, contactDisplayName, contactActive, contactFollow, contactEmail, contactStatus, contactCompany, contactJobTitle, contactDepartment, contactMobile, contactPhone, contactLocation, contactWebsite, contactLanguages, contactHomeTown, contactSkype, contactXing, contactLinkedin, contactTwitter, contactFacebook, contactOffice, contactEducation, contactInterests, contactProjects, contactExpertise, contactAbout, contactDisplayNameInitials, contactColor, contactAvatar, contactBirthday, contactExternalWorkspaceMember, contactSlug, contactInteractions, contactCustomProperties, contactCover, contactRoom, contactHaiiloPronouns, contactHasMessagingPermission)
            }
            // The attachment follows the same rule as the contact: it is null only when all
            // attachment columns are absent or NULL, and any one non-null column produces an
            // Attachment. New attachment columns must be added here too.
            val attachment: Attachment? = if ((attachmentIdIndex == -1 || cursor.isNull(attachmentIdIndex)) && (attachmentServerIdIndex == -1 || cursor.isNull(attachmentServerIdIndex)) && (attachmentChannelIdIndex == -1 || cursor.isNull(attachmentChannelIdIndex)) && (attachmentNameIndex == -1 || cursor.isNull(attachmentNameIndex)) && (attachmentOriginalMimeTypeIndex == -1 || cursor.isNull(attachmentOriginalMimeTypeIndex)) && (attachmentContentTypeIndex == -1 || cursor.isNull(attachmentContentTypeIndex)) && (attachmentLengthIndex == -1 || cursor.isNull(attachmentLengthIndex)) && (attachmentCreatedIndex == -1 || cursor.isNull(attachmentCreatedIndex)) && (attachmentModifiedIndex == -1 || cursor.isNull(attachmentModifiedIndex)) && (attachmentDownloadUrlIndex == -1 || cursor.isNull(attachmentDownloadUrlIndex)) && (attachmentLocalUriIndex == -1 || cursor.isNull(attachmentLocalUriIndex)) && (attachmentFileIdIndex == -1 || cursor.isNull(attachmentFileIdIndex)) && (attachmentStorageIndex == -1 || cursor.isNull(attachmentStorageIndex)) && (attachmentStorageAvailableIndex == -1 || cursor.isNull(attachmentStorageAvailableIndex)) && (attachmentWebViewLinkIndex == -1 || cursor.isNull(attachmentWebViewLinkIndex)) && (attachmentWidthIndex == -1 || cursor.isNull(attachmentWidthIndex)) && (attachmentHeightIndex == -1 || cursor.isNull(attachmentHeightIndex)) && (attachmentDisplayNameIndex == -1 || cursor.isNull(attachmentDisplayNameIndex)) && (attachmentOrientationIndex == -1 || cursor.isNull(attachmentOrientationIndex))) null else {
                val attachmentId = if (attachmentIdIndex == -1 || cursor.isNull(attachmentIdIndex)) null else cursor.getString(attachmentIdIndex)
                val attachmentServerId = if (attachmentServerIdIndex == -1 || cursor.isNull(attachmentServerIdIndex)) null else cursor.getString(attachmentServerIdIndex)
                val attachmentChannelId = if (attachmentChannelIdIndex == -1 || cursor.isNull(attachmentChannelIdIndex)) null else cursor.getString(attachmentChannelIdIndex)
                val attachmentName = if (attachmentNameIndex == -1 || cursor.isNull(attachmentNameIndex)) null else cursor.getString(attachmentNameIndex)
                val attachmentOriginalMimeType = if (attachmentOriginalMimeTypeIndex == -1 || cursor.isNull(attachmentOriginalMimeTypeIndex)) null else cursor.getString(attachmentOriginalMimeTypeIndex)
                // As with the custom properties, a present but NULL column still reaches
                // MessengerJsonCodec.parseAttachmentType, with a null argument.
                val attachmentContentType: AttachmentType? = if (attachmentContentTypeIndex == -1) null else {
                    val tmpAttachmentContentType = if (cursor.isNull(attachmentContentTypeIndex)) null else cursor.getString(attachmentContentTypeIndex)
                    ((owner as ValueHolder).value as ConvertersHolder).converters
                    MessengerJsonCodec.parseAttachmentType(tmpAttachmentContentType)
                }
                // Length and the created and modified times are nullable Longs here, so NULL stays
                // null instead of becoming 0 as it does for the message timestamps.
                val attachmentLength = if (attachmentLengthIndex == -1 || cursor.isNull(attachmentLengthIndex)) null else cursor.getLong(attachmentLengthIndex)
                val attachmentCreated = if (attachmentCreatedIndex == -1 || cursor.isNull(attachmentCreatedIndex)) null else cursor.getLong(attachmentCreatedIndex)
                val attachmentModified = if (attachmentModifiedIndex == -1 || cursor.isNull(attachmentModifiedIndex)) null else cursor.getLong(attachmentModifiedIndex)
                val attachmentDownloadUrl = if (attachmentDownloadUrlIndex == -1 || cursor.isNull(attachmentDownloadUrlIndex)) null else cursor.getString(attachmentDownloadUrlIndex)
                val attachmentLocalUri = if (attachmentLocalUriIndex == -1 || cursor.isNull(attachmentLocalUriIndex)) null else cursor.getString(attachmentLocalUriIndex)
                val attachmentFileId = if (attachmentFileIdIndex == -1 || cursor.isNull(attachmentFileIdIndex)) null else cursor.getString(attachmentFileIdIndex)
                // MessengerJsonCodec.parseAttachmentStorage is called even when the stored value
                // is NULL; only an absent column short-circuits to null.
                val attachmentStorage: AttachmentStorage? = if (attachmentStorageIndex == -1) null else {
                    val tmpAttachmentStorage = if (cursor.isNull(attachmentStorageIndex)) null else cursor.getString(attachmentStorageIndex)
                    ((owner as ValueHolder).value as ConvertersHolder).converters
                    MessengerJsonCodec.parseAttachmentStorage(tmpAttachmentStorage)
                }
                // Tri-state like hasAttachments: null when the column is absent or NULL, otherwise
                // true for any non-zero int.
                val attachmentStorageAvailable: Boolean? = if (attachmentStorageAvailableIndex == -1) null else {
                    val tmpAttachmentStorageAvailable = if (cursor.isNull(attachmentStorageAvailableIndex)) null else cursor.getInt(attachmentStorageAvailableIndex)
                    if (tmpAttachmentStorageAvailable == null) null else tmpAttachmentStorageAvailable != 0
                }
                val attachmentWebViewLink = if (attachmentWebViewLinkIndex == -1 || cursor.isNull(attachmentWebViewLinkIndex)) null else cursor.getString(attachmentWebViewLinkIndex)
                // Width, height and orientation keep NULL as null rather than 0, so a missing
                // dimension can be told apart from a zero one.
                val attachmentWidth = if (attachmentWidthIndex == -1 || cursor.isNull(attachmentWidthIndex)) null else cursor.getInt(attachmentWidthIndex)
                val attachmentHeight = if (attachmentHeightIndex == -1 || cursor.isNull(attachmentHeightIndex)) null else cursor.getInt(attachmentHeightIndex)
                val attachmentDisplayName = if (attachmentDisplayNameIndex == -1 || cursor.isNull(attachmentDisplayNameIndex)) null else cursor.getString(attachmentDisplayNameIndex)
                val attachmentOrientation = if (attachmentOrientationIndex == -1 || cursor.isNull(attachmentOrientationIndex)) null else cursor.getInt(attachmentOrientationIndex)
                Attachment(attachmentId, attachmentServerId, attachmentChannelId, attachmentName, attachmentOriginalMimeType, attachmentContentType, attachmentLength, attachmentCreated, attachmentModified, attachmentDownloadUrl, attachmentLocalUri, attachmentFileId, attachmentStorage, attachmentStorageAvailable, attachmentWebViewLink, attachmentWidth, attachmentHeight, attachmentDisplayName, attachmentOrientation)
            }
            // Exactly one entry is added per cursor row, and rows are not merged. A message joined
            // to several attachment rows therefore appears once per row, each time with its own
            // attachment and a separately built Contact.
            result.add(MessageContactAttachment(message, contact, attachment))
        }
        return result
    }
}
