package app.persistence.dao

import android.database.Cursor
import androidx.lifecycle.p1_2
import app.content.Sender
import app.data.CommentSource
import app.timeline.CommentAttachmentSender
import com.quaranix.messenger.android.io.model.receive.ImageUrls
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.PermissionsResponse
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.io.persistence.data.Comment
import java.util.ArrayList

// Turns cursor rows into comments with their sender and attachments,
// reading the columns either by position or by name.
class ChannelCursorReader(@JvmField val source: CommentSource) : BaseDao() {
    /**
     * Reads rows by fixed position. The query must put the 18 comment columns at 0-17 and the 11
     * sender columns at 18-28, in exactly the order read below. Changing the SELECT order without
     * changing these indexes mixes up fields silently.
     */
    private fun readCommentThreads(cursor: Cursor): ArrayList<CommentAttachmentSender> {
        val attachmentsMap = h1.f_2<String, ArrayList<Attachment>>(0)

        // First pass: one empty list per comment id, filled by a single fetch below.
        while (cursor.moveToNext()) {
            // This reads the same column as the comment id below. Rows with a null id get no entry
            // in the map.
            val attachmentId = if (cursor.isNull(0)) null else cursor.getString(0)
            // The key is the comment id from column 0, not an attachment id. When several rows
            // share a comment id, only the first one creates a list, so those rows later share one
            // list object.
            if (attachmentId != null && !attachmentsMap.containsKey(attachmentId)){
                val attachments = ArrayList<Attachment>()
                attachmentsMap.put(attachmentId, attachments)
            }
        }
        // Rewinds to before the first row so the second loop's moveToNext starts again at row 0.
        // Without this the cursor stays past the last row after the first pass, and the second
        // loop adds nothing.
        cursor.moveToPosition(-1)

        // The source must be an AttachmentSenderCommentSource. Any other CommentSource makes this
        // cast throw ClassCastException before any row is built.
        val database = (source as AttachmentSenderCommentSource).database
        // The lists are filled in place. The map must already hold every comment id before this
        // call, because the second loop only reads the lists it gets from the map.
        database.fetchAttachments(attachmentsMap)
        // The capacity is the cursor's row count. The cursor is a flat join, so one
        // CommentAttachmentSender is made per row, and repeated comment ids give repeated entries.
        val _result = ArrayList<CommentAttachmentSender>(cursor.count)
        while (cursor.moveToNext()) {
            val _tmpitem: CommentAttachmentSender
            val item: Comment
            val _tmpid: String?
            if (cursor.isNull(0)) {
                _tmpid = null
            } else {
                _tmpid = cursor.getString(0)
            }
            val _tmptargetId: String?
            if (cursor.isNull(1)) {
                _tmptargetId = null
            } else {
                _tmptargetId = cursor.getString(1)
            }
            val _tmp_targetTypeName: String?
            if (cursor.isNull(2)) {
                _tmp_targetTypeName = null
            } else {
                _tmp_targetTypeName = cursor.getString(2)
            }
            val _tmptargetTypeName: TargetTypeEnum?
            _tmptargetTypeName = _tmp_targetTypeName?.let { TargetTypeEnum.valueOf(it) }
            val _tmpsenderId: String?
            if (cursor.isNull(3)) {
                _tmpsenderId = null
            } else {
                _tmpsenderId = cursor.getString(3)
            }
            val _tmpcreated: Long
            // Created, modified, removed, subscribed, translation-displayed and translatable are
            // read without a null check, unlike the nullable columns around them.
            _tmpcreated = cursor.getLong(4)
            val _tmpmodified: Long
            val _tmp_1: Long
            _tmp_1 = cursor.getLong(5)
            _tmpmodified = _tmp_1
            val _tmpmessage: String?
            if (cursor.isNull(6)) {
                _tmpmessage = null
            } else {
                _tmpmessage = cursor.getString(6)
            }
            val _tmp_2: Int?
            if (cursor.isNull(7)) {
                _tmp_2 = null
            } else {
                _tmp_2 = cursor.getInt(7)
            }
            val _tmpedited: Boolean?
            _tmpedited = _tmp_2?.let { it != 0 }
            val _tmpremoved: Boolean
            // This flag is not nullable and becomes true for any non-zero value.
            _tmpremoved = cursor.getInt(8) != 0
            val _tmp_3: Int?
            if (cursor.isNull(9)) {
                _tmp_3 = null
            } else {
                _tmp_3 = cursor.getInt(9)
            }
            val _tmpisReported: Boolean?
            _tmpisReported = _tmp_3?.let { it != 0 }
            val _tmp_4: String?
            if (cursor.isNull(10)) {
                _tmp_4 = null
            } else {
                _tmp_4 = cursor.getString(10)
            }
            val _tmppermissions: PermissionsResponse?
            _tmppermissions = database.converters.toPermissions(_tmp_4)
            val _tmpsubCommentCount: Int?
            if (cursor.isNull(11)) {
                _tmpsubCommentCount = null
            } else {
                _tmpsubCommentCount = cursor.getInt(11)
            }
            val _tmp_5: String?
            if (cursor.isNull(12)) {
                _tmp_5 = null
            } else {
                _tmp_5 = cursor.getString(12)
            }
            val _tmplikeCountResponse: LikeCountResponse?
            _tmplikeCountResponse = database.converters.toLikeCountResponse(_tmp_5)
            val _tmpsubscriptionToken: String?
            if (cursor.isNull(13)) {
                _tmpsubscriptionToken = null
            } else {
                _tmpsubscriptionToken = cursor.getString(13)
            }
            val _tmpsubscribedForNotifications: Boolean
            _tmpsubscribedForNotifications = cursor.getInt(14) != 0
            val _tmptranslatedMessage: String?
            if (cursor.isNull(15)) {
                _tmptranslatedMessage = null
            } else {
                _tmptranslatedMessage = cursor.getString(15)
            }
            val _tmpisTranslationDisplayed: Boolean
            _tmpisTranslationDisplayed = cursor.getInt(16) != 0
            val _tmpisTranslatable: Boolean
            _tmpisTranslatable = cursor.getInt(17) != 0
            // The fifteenth argument is always null here, because no column feeds it.
            item = Comment(
                _tmpid,
                _tmptargetId,
                _tmptargetTypeName,
                _tmpsenderId,
                _tmpcreated,
                _tmpmodified,
                _tmpmessage,
                _tmpedited,
                _tmpremoved,
                _tmpisReported,
                _tmppermissions,
                _tmpsubCommentCount,
                _tmplikeCountResponse,
                _tmpsubscriptionToken,
                null,
                _tmpsubscribedForNotifications,
                _tmptranslatedMessage,
                _tmpisTranslationDisplayed,
                _tmpisTranslatable
            )
            // No sender when every joined sender column is null.
            val sender: Sender?
            if (cursor.isNull(18) &&
                cursor.isNull(19) &&
                cursor.isNull(20) &&
                cursor.isNull(21) &&
                cursor.isNull(22) &&
                cursor.isNull(23) &&
                cursor.isNull(24) &&
                cursor.isNull(25) &&
                cursor.isNull(26) &&
                cursor.isNull(27) &&
                cursor.isNull(28)
            ) {
                // A sender is built as soon as any one of columns 18-28 is non-null. Its other
                // fields are then null, or 0/false for the columns read without a null check.
                sender = null
            } else {
                val _tmpid_sender: String?
                if (cursor.isNull(18)) {
                    _tmpid_sender = null
                } else {
                    _tmpid_sender = cursor.getString(18)
                }
                val _tmpslug: String?
                if (cursor.isNull(19)) {
                    _tmpslug = null
                } else {
                    _tmpslug = cursor.getString(19)
                }
                val _tmpcreated_1: Long
                _tmpcreated_1 = cursor.getLong(20)
                val _tmpmodified_1: Long
                _tmpmodified_1 = cursor.getLong(21)
                val _tmpdisplayName: String?
                if (cursor.isNull(22)) {
                    _tmpdisplayName = null
                } else {
                    _tmpdisplayName = cursor.getString(22)
                }
                val _tmpdisplayNameInitials: String?
                if (cursor.isNull(23)) {
                    _tmpdisplayNameInitials = null
                } else {
                    _tmpdisplayNameInitials = cursor.getString(23)
                }
                val _tmpcolor: String?
                if (cursor.isNull(24)) {
                    _tmpcolor = null
                } else {
                    _tmpcolor = cursor.getString(24)
                }
                val _tmpsenderIsPublic: Boolean
                // Unlike externalWorkspaceMember below, this flag is not nullable, so a null in
                // this column is not turned into null.
                _tmpsenderIsPublic = cursor.getInt(25) != 0
                val _tmpimageUrls: String?
                if (cursor.isNull(26)) {
                    _tmpimageUrls = null
                } else {
                    _tmpimageUrls = cursor.getString(26)
                }
                val _tmpImageUrls: ImageUrls?
                _tmpImageUrls = database.converters.toImageUrls(_tmpimageUrls)
                val _tmptypeName: String?
                if (cursor.isNull(27)) {
                    _tmptypeName = null
                } else {
                    _tmptypeName = cursor.getString(27)
                }
                val _tmp_6: Int?
                if (cursor.isNull(28)) {
                    _tmp_6 = null
                } else {
                    _tmp_6 = cursor.getInt(28)
                }
                val _tmpexternalWorkspaceMember: Boolean?
                _tmpexternalWorkspaceMember = _tmp_6?.let { it != 0 }
                sender = Sender(
                    _tmpid_sender,
                    _tmpslug,
                    _tmpcreated_1,
                    _tmpmodified_1,
                    _tmpdisplayName,
                    _tmpdisplayNameInitials,
                    _tmpcolor,
                    _tmpsenderIsPublic,
                    _tmpImageUrls,
                    _tmptypeName,
                    _tmpexternalWorkspaceMember
                )
            }
            // This reads column 0 again. It has the same value as the comment id, and it picks the
            // attachment list built for that id.
            val _tmpid_1: String?
            if (cursor.isNull(0)) {
                _tmpid_1 = null
            } else {
                _tmpid_1 = cursor.getString(0)
            }
            val attachmentsItem = if (_tmpid_1 != null) {
                // The non-null assertion depends on the first pass. That pass read the same column
                // 0 of the same cursor and put a list for every non-null id, so every id reached
                // here has a key in the map.
                attachmentsMap[_tmpid_1]!!
            } else {
                // A row with a null comment id gets a new empty list that is not in the map, so
                // the attachment fetch never fills it.
                ArrayList<Attachment>()
            }
            // Each result pairs the comment with its sender (possibly null) and the list from the
            // map. Rows with the same comment id get the same list instance.
            _tmpitem = CommentAttachmentSender(item, sender, attachmentsItem)
            _result.add(_tmpitem)
        }
        return _result
    }

    /**
     * Same steps and column layout as readCommentThreads. A change to the positions or the
     * conversions has to be made in both methods to keep them in step.
     */
    private fun readCommentThreadsCopy(cursor: Cursor): ArrayList<CommentAttachmentSender> {
        val attachmentsMap = h1.f_2<String, ArrayList<Attachment>>(0)

        // First pass: one empty list per comment id, filled by a single fetch below.
        while (cursor.moveToNext()) {
            // This is the comment id from column 0, used as the map key. Repeated ids keep the
            // list created first.
            val attachmentId = if (cursor.isNull(0)) null else cursor.getString(0)
            if (attachmentId != null && !attachmentsMap.containsKey(attachmentId)){
                val attachments = ArrayList<Attachment>()
                attachmentsMap.put(attachmentId, attachments)
            }
        }
        // Rewinds so the second pass starts at the first row again. The first pass ended with the
        // cursor past the last row.
        cursor.moveToPosition(-1)

        // The source must be an AttachmentSenderCommentSource, otherwise the cast throws before
        // any row is built.
        val database = (source as AttachmentSenderCommentSource).database
        // The fetch fills the lists in place, so the map must hold every id before the second loop
        // looks them up.
        database.fetchAttachments(attachmentsMap)
        val _result = ArrayList<CommentAttachmentSender>(cursor.count)
        while (cursor.moveToNext()) {
            val _tmpitem: CommentAttachmentSender
            val item: Comment
            val _tmpid: String?
            if (cursor.isNull(0)) {
                _tmpid = null
            } else {
                _tmpid = cursor.getString(0)
            }
            val _tmptargetId: String?
            if (cursor.isNull(1)) {
                _tmptargetId = null
            } else {
                _tmptargetId = cursor.getString(1)
            }
            val _tmp_targetTypeName: String?
            if (cursor.isNull(2)) {
                _tmp_targetTypeName = null
            } else {
                _tmp_targetTypeName = cursor.getString(2)
            }
            val _tmptargetTypeName: TargetTypeEnum?
            _tmptargetTypeName = _tmp_targetTypeName?.let { TargetTypeEnum.valueOf(it) }
            val _tmpsenderId: String?
            if (cursor.isNull(3)) {
                _tmpsenderId = null
            } else {
                _tmpsenderId = cursor.getString(3)
            }
            val _tmpcreated: Long
            _tmpcreated = cursor.getLong(4)
            val _tmpmodified: Long
            val _tmp_1: Long
            _tmp_1 = cursor.getLong(5)
            _tmpmodified = _tmp_1
            val _tmpmessage: String?
            if (cursor.isNull(6)) {
                _tmpmessage = null
            } else {
                _tmpmessage = cursor.getString(6)
            }
            val _tmp_2: Int?
            if (cursor.isNull(7)) {
                _tmp_2 = null
            } else {
                _tmp_2 = cursor.getInt(7)
            }
            val _tmpedited: Boolean?
            _tmpedited = _tmp_2?.let { it != 0 }
            val _tmpremoved: Boolean
            _tmpremoved = cursor.getInt(8) != 0
            val _tmp_3: Int?
            if (cursor.isNull(9)) {
                _tmp_3 = null
            } else {
                _tmp_3 = cursor.getInt(9)
            }
            val _tmpisReported: Boolean?
            _tmpisReported = _tmp_3?.let { it != 0 }
            val _tmp_4: String?
            if (cursor.isNull(10)) {
                _tmp_4 = null
            } else {
                _tmp_4 = cursor.getString(10)
            }
            val _tmppermissions: PermissionsResponse?
            _tmppermissions = database.converters.toPermissions(_tmp_4)
            val _tmpsubCommentCount: Int?
            if (cursor.isNull(11)) {
                _tmpsubCommentCount = null
            } else {
                _tmpsubCommentCount = cursor.getInt(11)
            }
            val _tmp_5: String?
            if (cursor.isNull(12)) {
                _tmp_5 = null
            } else {
                _tmp_5 = cursor.getString(12)
            }
            val _tmplikeCountResponse: LikeCountResponse?
            _tmplikeCountResponse = database.converters.toLikeCountResponse(_tmp_5)
            val _tmpsubscriptionToken: String?
            if (cursor.isNull(13)) {
                _tmpsubscriptionToken = null
            } else {
                _tmpsubscriptionToken = cursor.getString(13)
            }
            val _tmpsubscribedForNotifications: Boolean
            _tmpsubscribedForNotifications = cursor.getInt(14) != 0
            val _tmptranslatedMessage: String?
            if (cursor.isNull(15)) {
                _tmptranslatedMessage = null
            } else {
                _tmptranslatedMessage = cursor.getString(15)
            }
            val _tmpisTranslationDisplayed: Boolean
            _tmpisTranslationDisplayed = cursor.getInt(16) != 0
            val _tmpisTranslatable: Boolean
            _tmpisTranslatable = cursor.getInt(17) != 0
            // The fifteenth Comment argument is always null. No column is mapped to it.
            item = Comment(
                _tmpid,
                _tmptargetId,
                _tmptargetTypeName,
                _tmpsenderId,
                _tmpcreated,
                _tmpmodified,
                _tmpmessage,
                _tmpedited,
                _tmpremoved,
                _tmpisReported,
                _tmppermissions,
                _tmpsubCommentCount,
                _tmplikeCountResponse,
                _tmpsubscriptionToken,
                null,
                _tmpsubscribedForNotifications,
                _tmptranslatedMessage,
                _tmpisTranslationDisplayed,
                _tmpisTranslatable
            )
            // No sender when every joined sender column is null.
            val sender: Sender?
            if (cursor.isNull(18) &&
                cursor.isNull(19) &&
                cursor.isNull(20) &&
                cursor.isNull(21) &&
                cursor.isNull(22) &&
                cursor.isNull(23) &&
                cursor.isNull(24) &&
                cursor.isNull(25) &&
                cursor.isNull(26) &&
                cursor.isNull(27) &&
                cursor.isNull(28)
            ) {
                // The sender is null only when all of columns 18-28 are null. If just one is set,
                // a sender is built with the rest left empty.
                sender = null
            } else {
                val _tmpid_sender: String?
                if (cursor.isNull(18)) {
                    _tmpid_sender = null
                } else {
                    _tmpid_sender = cursor.getString(18)
                }
                val _tmpslug: String?
                if (cursor.isNull(19)) {
                    _tmpslug = null
                } else {
                    _tmpslug = cursor.getString(19)
                }
                val _tmpcreated_1: Long
                _tmpcreated_1 = cursor.getLong(20)
                val _tmpmodified_1: Long
                _tmpmodified_1 = cursor.getLong(21)
                val _tmpdisplayName: String?
                if (cursor.isNull(22)) {
                    _tmpdisplayName = null
                } else {
                    _tmpdisplayName = cursor.getString(22)
                }
                val _tmpdisplayNameInitials: String?
                if (cursor.isNull(23)) {
                    _tmpdisplayNameInitials = null
                } else {
                    _tmpdisplayNameInitials = cursor.getString(23)
                }
                val _tmpcolor: String?
                if (cursor.isNull(24)) {
                    _tmpcolor = null
                } else {
                    _tmpcolor = cursor.getString(24)
                }
                val _tmpsenderIsPublic: Boolean
                _tmpsenderIsPublic = cursor.getInt(25) != 0
                val _tmpimageUrls: String?
                if (cursor.isNull(26)) {
                    _tmpimageUrls = null
                } else {
                    _tmpimageUrls = cursor.getString(26)
                }
                val _tmpImageUrls: ImageUrls?
                _tmpImageUrls = database.converters.toImageUrls(_tmpimageUrls)
                val _tmptypeName: String?
                if (cursor.isNull(27)) {
                    _tmptypeName = null
                } else {
                    _tmptypeName = cursor.getString(27)
                }
                val _tmp_6: Int?
                if (cursor.isNull(28)) {
                    _tmp_6 = null
                } else {
                    _tmp_6 = cursor.getInt(28)
                }
                val _tmpexternalWorkspaceMember: Boolean?
                _tmpexternalWorkspaceMember = _tmp_6?.let { it != 0 }
                sender = Sender(
                    _tmpid_sender,
                    _tmpslug,
                    _tmpcreated_1,
                    _tmpmodified_1,
                    _tmpdisplayName,
                    _tmpdisplayNameInitials,
                    _tmpcolor,
                    _tmpsenderIsPublic,
                    _tmpImageUrls,
                    _tmptypeName,
                    _tmpexternalWorkspaceMember
                )
            }
            val _tmpid_1: String?
            if (cursor.isNull(0)) {
                _tmpid_1 = null
            } else {
                _tmpid_1 = cursor.getString(0)
            }
            val attachmentsItem = if (_tmpid_1 != null) {
                // This relies on the first pass having added a key for every non-null id in column
                // 0 of this same cursor.
                attachmentsMap[_tmpid_1]!!
            } else {
                // A null comment id gets its own empty list, which is outside the map and never
                // filled.
                ArrayList<Attachment>()
            }
            _tmpitem = CommentAttachmentSender(item, sender, attachmentsItem)
            _result.add(_tmpitem)
        }
        return _result
    }

    /**
     * Looks up each column index once by its aliased name before the loops, so the SELECT may list
     * these columns in any order. The names must keep the comment_ and sender_ prefixes used in
     * the query's aliases.
     */
    private fun readCommentThreadsByColumnName(cursor: Cursor): ArrayList<CommentAttachmentSender> {
        // The comment id index is used three times: as the map key in the first pass, for the
        // Comment id, and to look up the attachment list.
        val _columnIndexOfCommentId: Int = p1_2.w(cursor, "comment_id")
        val _columnIndexOfCommentTargetId: Int = p1_2.w(cursor, "comment_targetId")
        val _columnIndexOfCommentTargetTypeName: Int = p1_2.w(cursor, "comment_targetTypeName")
        val _columnIndexOfCommentSenderId: Int = p1_2.w(cursor, "comment_senderId")
        val _columnIndexOfCommentCreated: Int = p1_2.w(cursor, "comment_created")
        val _columnIndexOfCommentModified: Int = p1_2.w(cursor, "comment_modified")
        val _columnIndexOfCommentMessage: Int = p1_2.w(cursor, "comment_message")
        val _columnIndexOfCommentEdited: Int = p1_2.w(cursor, "comment_edited")
        val _columnIndexOfCommentRemoved: Int = p1_2.w(cursor, "comment_removed")
        val _columnIndexOfCommentIsReported: Int = p1_2.w(cursor, "comment_isReported")
        val _columnIndexOfCommentPermissions: Int = p1_2.w(cursor, "comment_permissions")
        val _columnIndexOfCommentSubCommentCount: Int = p1_2.w(cursor, "comment_subCommentCount")
        val _columnIndexOfCommentLikeCountResponse: Int = p1_2.w(cursor, "comment_likeCountResponse")
        val _columnIndexOfCommentSubscriptionToken: Int = p1_2.w(cursor, "comment_subscriptionToken")
        val _columnIndexOfCommentSubscribedForNotifications: Int =
            p1_2.w(cursor, "comment_subscribedForNotifications")
        val _columnIndexOfCommentTranslatedMessage: Int = p1_2.w(cursor, "comment_translatedMessage")
        val _columnIndexOfCommentIsTranslationDisplayed: Int =
            p1_2.w(cursor, "comment_isTranslationDisplayed")
        val _columnIndexOfCommentIsTranslatable: Int = p1_2.w(cursor, "comment_isTranslatable")
        // The sender columns come from the same joined row as the comment, and their prefix keeps
        // them apart from the comment's columns of the same name.
        val _columnIndexOfSenderId: Int = p1_2.w(cursor, "sender_id")
        val _columnIndexOfSenderSlug: Int = p1_2.w(cursor, "sender_slug")
        val _columnIndexOfSenderCreated: Int = p1_2.w(cursor, "sender_created")
        val _columnIndexOfSenderModified: Int = p1_2.w(cursor, "sender_modified")
        val _columnIndexOfSenderDisplayName: Int = p1_2.w(cursor, "sender_displayName")
        val _columnIndexOfSenderDisplayNameInitials: Int =
            p1_2.w(cursor, "sender_displayNameInitials")
        val _columnIndexOfSenderColor: Int = p1_2.w(cursor, "sender_color")
        val _columnIndexOfSenderIsPublic: Int = p1_2.w(cursor, "sender_senderIsPublic")
        val _columnIndexOfSenderImageUrls: Int = p1_2.w(cursor, "sender_imageUrls")
        val _columnIndexOfSenderTypeName: Int = p1_2.w(cursor, "sender_typeName")
        val _columnIndexOfSenderExternalWorkspaceMember: Int =
            p1_2.w(cursor, "sender_externalWorkspaceMember")
        // The map is keyed by comment id. It gets one empty list per distinct non-null id, which
        // the fetch below fills.
        val attachmentsMap = h1.f_2<String, ArrayList<Attachment>>(0)

        // First pass: one empty list per comment id, filled by a single fetch below.
        while (cursor.moveToNext()) {
            // This uses the looked-up index instead of position 0. The key is the comment id even
            // though the variable says attachment.
            val attachmentId = if (cursor.isNull(_columnIndexOfCommentId)) null else cursor.getString(_columnIndexOfCommentId)
            if (attachmentId != null && !attachmentsMap.containsKey(attachmentId)){
                val attachments = ArrayList<Attachment>()
                attachmentsMap.put(attachmentId, attachments)
            }
        }
        // The rewind is needed because the first pass left the cursor after the last row. Without
        // it the second loop adds nothing.
        cursor.moveToPosition(-1)

        // This cast has the same rule as the positional readers: any other CommentSource throws
        // ClassCastException here.
        val database = (source as AttachmentSenderCommentSource).database
        // The lists must all be in the map before this call, because they are filled in place and
        // looked up afterwards.
        database.fetchAttachments(attachmentsMap)
        val _result = ArrayList<CommentAttachmentSender>(cursor.count)
        while (cursor.moveToNext()) {
            val _tmpitem: CommentAttachmentSender
            val item: Comment
            val _tmpid: String?
            if (cursor.isNull(_columnIndexOfCommentId)) {
                _tmpid = null
            } else {
                _tmpid = cursor.getString(_columnIndexOfCommentId)
            }
            val _tmptargetId: String?
            if (cursor.isNull(_columnIndexOfCommentTargetId)) {
                _tmptargetId = null
            } else {
                _tmptargetId = cursor.getString(_columnIndexOfCommentTargetId)
            }
            val _tmp_targetTypeName: String?
            if (cursor.isNull(_columnIndexOfCommentTargetTypeName)) {
                _tmp_targetTypeName = null
            } else {
                _tmp_targetTypeName = cursor.getString(_columnIndexOfCommentTargetTypeName)
            }
            val _tmptargetTypeName: TargetTypeEnum?
            _tmptargetTypeName = _tmp_targetTypeName?.let { TargetTypeEnum.valueOf(it) }
            val _tmpsenderId: String?
            if (cursor.isNull(_columnIndexOfCommentSenderId)) {
                _tmpsenderId = null
            } else {
                _tmpsenderId = cursor.getString(_columnIndexOfCommentSenderId)
            }
            val _tmpcreated: Long
            _tmpcreated = cursor.getLong(_columnIndexOfCommentCreated)
            val _tmpmodified: Long
            val _tmp_1: Long
            _tmp_1 = cursor.getLong(_columnIndexOfCommentModified)
            _tmpmodified = _tmp_1
            val _tmpmessage: String?
            if (cursor.isNull(_columnIndexOfCommentMessage)) {
                _tmpmessage = null
            } else {
                _tmpmessage = cursor.getString(_columnIndexOfCommentMessage)
            }
            val _tmp_2: Int?
            if (cursor.isNull(_columnIndexOfCommentEdited)) {
                _tmp_2 = null
            } else {
                _tmp_2 = cursor.getInt(_columnIndexOfCommentEdited)
            }
            val _tmpedited: Boolean?
            _tmpedited = _tmp_2?.let { it != 0 }
            val _tmpremoved: Boolean
            val _tmp_3: Int
            _tmp_3 = cursor.getInt(_columnIndexOfCommentRemoved)
            // Any non-zero stored value counts as removed. This column is read without a null
            // check.
            _tmpremoved = _tmp_3 != 0
            val _tmp_4: Int?
            if (cursor.isNull(_columnIndexOfCommentIsReported)) {
                _tmp_4 = null
            } else {
                _tmp_4 = cursor.getInt(_columnIndexOfCommentIsReported)
            }
            val _tmpisReported: Boolean?
            _tmpisReported = _tmp_4?.let { it != 0 }
            val _tmp_5: String?
            if (cursor.isNull(_columnIndexOfCommentPermissions)) {
                _tmp_5 = null
            } else {
                _tmp_5 = cursor.getString(_columnIndexOfCommentPermissions)
            }
            val _tmppermissions: PermissionsResponse?
            _tmppermissions = database.converters.toPermissions(_tmp_5)
            val _tmpsubCommentCount: Int?
            if (cursor.isNull(_columnIndexOfCommentSubCommentCount)) {
                _tmpsubCommentCount = null
            } else {
                _tmpsubCommentCount = cursor.getInt(_columnIndexOfCommentSubCommentCount)
            }
            val _tmp_6: String?
            if (cursor.isNull(_columnIndexOfCommentLikeCountResponse)) {
                _tmp_6 = null
            } else {
                _tmp_6 = cursor.getString(_columnIndexOfCommentLikeCountResponse)
            }
            val _tmplikeCountResponse: LikeCountResponse?
            _tmplikeCountResponse = database.converters.toLikeCountResponse(_tmp_6)
            val _tmpsubscriptionToken: String?
            if (cursor.isNull(_columnIndexOfCommentSubscriptionToken)) {
                _tmpsubscriptionToken = null
            } else {
                _tmpsubscriptionToken = cursor.getString(_columnIndexOfCommentSubscriptionToken)
            }
            val _tmpsubscribedForNotifications: Boolean
            val _tmp_7: Int
            _tmp_7 = cursor.getInt(_columnIndexOfCommentSubscribedForNotifications)
            _tmpsubscribedForNotifications = _tmp_7 != 0
            val _tmptranslatedMessage: String?
            if (cursor.isNull(_columnIndexOfCommentTranslatedMessage)) {
                _tmptranslatedMessage = null
            } else {
                _tmptranslatedMessage = cursor.getString(_columnIndexOfCommentTranslatedMessage)
            }
            val _tmpisTranslationDisplayed: Boolean
            val _tmp_8: Int
            _tmp_8 = cursor.getInt(_columnIndexOfCommentIsTranslationDisplayed)
            _tmpisTranslationDisplayed = _tmp_8 != 0
            val _tmpisTranslatable: Boolean
            val _tmp_9: Int
            _tmp_9 = cursor.getInt(_columnIndexOfCommentIsTranslatable)
            _tmpisTranslatable = _tmp_9 != 0
            // Same constructor order as the positional readers, and the fifteenth argument is
            // again always null.
            item = Comment(
                _tmpid,
                _tmptargetId,
                _tmptargetTypeName,
                _tmpsenderId,
                _tmpcreated,
                _tmpmodified,
                _tmpmessage,
                _tmpedited,
                _tmpremoved,
                _tmpisReported,
                _tmppermissions,
                _tmpsubCommentCount,
                _tmplikeCountResponse,
                _tmpsubscriptionToken,
                null,
                _tmpsubscribedForNotifications,
                _tmptranslatedMessage,
                _tmpisTranslationDisplayed,
                _tmpisTranslatable
            )
            // No sender when every joined sender column is null.
            val sender: Sender?
            if (cursor.isNull(_columnIndexOfSenderId) &&
                cursor.isNull(_columnIndexOfSenderSlug) &&
                cursor.isNull(_columnIndexOfSenderCreated) &&
                cursor.isNull(_columnIndexOfSenderModified) &&
                cursor.isNull(_columnIndexOfSenderDisplayName) &&
                cursor.isNull(_columnIndexOfSenderDisplayNameInitials) &&
                cursor.isNull(_columnIndexOfSenderColor) &&
                cursor.isNull(_columnIndexOfSenderIsPublic) &&
                cursor.isNull(_columnIndexOfSenderImageUrls) &&
                cursor.isNull(_columnIndexOfSenderTypeName) &&
                cursor.isNull(_columnIndexOfSenderExternalWorkspaceMember)
            ) {
                // All eleven sender columns must be null for there to be no sender. One non-null
                // column is enough to build one.
                sender = null
            } else {
                val _tmpid_sender: String?
                if (cursor.isNull(_columnIndexOfSenderId)) {
                    _tmpid_sender = null
                } else {
                    _tmpid_sender = cursor.getString(_columnIndexOfSenderId)
                }
                val _tmpslug: String?
                if (cursor.isNull(_columnIndexOfSenderSlug)) {
                    _tmpslug = null
                } else {
                    _tmpslug = cursor.getString(_columnIndexOfSenderSlug)
                }
                val _tmpcreated_1: Long
                _tmpcreated_1 = cursor.getLong(_columnIndexOfSenderCreated)
                val _tmpmodified_1: Long
                _tmpmodified_1 = cursor.getLong(_columnIndexOfSenderModified)
                val _tmpdisplayName: String?
                if (cursor.isNull(_columnIndexOfSenderDisplayName)) {
                    _tmpdisplayName = null
                } else {
                    _tmpdisplayName = cursor.getString(_columnIndexOfSenderDisplayName)
                }
                val _tmpdisplayNameInitials: String?
                if (cursor.isNull(_columnIndexOfSenderDisplayNameInitials)) {
                    _tmpdisplayNameInitials = null
                } else {
                    _tmpdisplayNameInitials = cursor.getString(_columnIndexOfSenderDisplayNameInitials)
                }
                val _tmpcolor: String?
                if (cursor.isNull(_columnIndexOfSenderColor)) {
                    _tmpcolor = null
                } else {
                    _tmpcolor = cursor.getString(_columnIndexOfSenderColor)
                }
                val _tmpsenderIsPublic: Boolean
                val _tmp_10: Int
                _tmp_10 = cursor.getInt(_columnIndexOfSenderIsPublic)
                _tmpsenderIsPublic = _tmp_10 != 0
                val _tmpimageUrls: String?
                if (cursor.isNull(_columnIndexOfSenderImageUrls)) {
                    _tmpimageUrls = null
                } else {
                    _tmpimageUrls = cursor.getString(_columnIndexOfSenderImageUrls)
                }
                val _tmpImageUrls: ImageUrls?
                _tmpImageUrls = database.converters.toImageUrls(_tmpimageUrls)
                val _tmptypeName: String?
                if (cursor.isNull(_columnIndexOfSenderTypeName)) {
                    _tmptypeName = null
                } else {
                    _tmptypeName = cursor.getString(_columnIndexOfSenderTypeName)
                }
                val _tmp_11: Int?
                if (cursor.isNull(_columnIndexOfSenderExternalWorkspaceMember)) {
                    _tmp_11 = null
                } else {
                    _tmp_11 = cursor.getInt(_columnIndexOfSenderExternalWorkspaceMember)
                }
                val _tmpexternalWorkspaceMember: Boolean?
                _tmpexternalWorkspaceMember = _tmp_11?.let { it != 0 }
                sender = Sender(
                    _tmpid_sender,
                    _tmpslug,
                    _tmpcreated_1,
                    _tmpmodified_1,
                    _tmpdisplayName,
                    _tmpdisplayNameInitials,
                    _tmpcolor,
                    _tmpsenderIsPublic,
                    _tmpImageUrls,
                    _tmptypeName,
                    _tmpexternalWorkspaceMember
                )
            }
            val _tmpid_1: String?
            if (cursor.isNull(_columnIndexOfCommentId)) {
                _tmpid_1 = null
            } else {
                _tmpid_1 = cursor.getString(_columnIndexOfCommentId)
            }
            val attachmentsItem = if (_tmpid_1 != null) {
                // The key is present because the first pass read the same column of the same
                // cursor for every row.
                attachmentsMap[_tmpid_1]!!
            } else {
                // A row without a comment id gets a new empty list that is not in the map.
                ArrayList<Attachment>()
            }
            _tmpitem = CommentAttachmentSender(item, sender, attachmentsItem)
            // Rows are added in cursor order, one per row. Duplicate comment ids give several
            // entries that share one attachment list.
            _result.add(_tmpitem)
        }
        return _result
    }
}
