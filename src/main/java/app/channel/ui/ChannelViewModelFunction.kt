/*
 * Mapping function over values for the channel view model, chosen by caseIndex: build a voice
 * recording path, turn an unread count into a stream of message updates, push false into the
 * attachment subject, route an error to the error handler, turn a list of message rows into
 * display items, and for any other index convert a channel response using the current user id.
 * Each case casts its input to the type it expects, so a wrong input type throws
 * ClassCastException.
 */
package app.channel.ui

import app.content.Contact
import app.content.MessageContactAttachment
import app.content.UnreadMessageCount
import app.db.migration.AttachmentMessageItem
import app.db.migration.NotificationMessageItem
import info.Alignment
import common.CallbackAdapter
import com.quaranix.messenger.android.feature.channel.ChannelViewModel
import com.quaranix.messenger.android.io.model.receive.ChannelResponse
import com.quaranix.messenger.android.io.persistence.data.Attachment
import java.io.File
import java.util.concurrent.TimeUnit
import unnamed.CallbackDispatcher

class ChannelViewModelFunction(val model: ChannelViewModel, val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (caseIndex) {
            0 -> {
                var fileName = value as String
                // For example, fileName a.m4a with voiceRecordingFilePath /rec gives /rec/a.m4a
                // where the separator is /.
                return model.voiceRecordingFilePath + File.separator + fileName
            }
            1 -> {
                var unreadCount = value as UnreadMessageCount
                var messageDaoWrapper = model.messageDaoWrapper
                var contactId = model.sharedPrefsStorage.userId
                var channelId = model.channelId
                // distinctUntilChanged drops repeated identical emissions, and debounce waits for
                // 150 ms of quiet, so a burst of database changes yields only its last value.
                var flowable = messageDaoWrapper.messageDao.observeChannel(channelId,contactId).distinctUntilChanged().debounce(
                    150L,
                    TimeUnit.MILLISECONDS
                )
                var dispatcher = CallbackDispatcher(8,unreadCount,model)
                var cbadapter = CallbackAdapter(8,dispatcher)
                // Each emission is mapped through the callback adapter into an inner observable;
                // Integer.MAX_VALUE lifts the limit on how many inner sources are subscribed at
                // once.
                return flowable.flatMap(cbadapter as io.reactivex.functions.Function<Any, io.reactivex.ObservableSource<Any?>>,Integer.MAX_VALUE)
            }
            2 -> {
                var unit = value as Unit
                model.attachmentSubject.onNext(false)
                return Unit
            }
            3 -> {
                var throwable = value as Throwable
                model.errorHandler.handleError(throwable)
                return Unit
            }
            4 -> {
                var list = value as List<MessageContactAttachment>
                // Pad both ends so every message is seen with its previous and next neighbour
                return list.toMutableList().run {
                    add(0,MessageContactAttachment.DEFAULT)
                    add(MessageContactAttachment.DEFAULT)
                    // windowed(3, 1, false) yields one window per original message: [A, B] padded
                    // to [DEFAULT, A, B, DEFAULT] gives (DEFAULT, A, B) and (A, B, DEFAULT).
                    windowed(3,1,false)
                }.map {
                    Triple(it[0],it[1],it[2])
                }.flatMap { item: Triple<MessageContactAttachment, MessageContactAttachment, MessageContactAttachment> ->
                    val position = item.first
                    var message: MessageContactAttachment = item.second
                    // Each triple yields exactly one item, so the result holds one item per input
                    // message, in the same order.
                    listOf(
                        run {
                            var m = message.message
                            // Only messages with no notification type become attachment items;
                            // every other message becomes a NotificationMessageItem built from the
                            // message alone.
                            when (m.notificationType) {
                                null -> {
                                    var contact = message.contact
                                    if (contact == null) {
                                        contact = Contact.EMPTY
                                    }
                                    var alignment: Alignment
                                    // Messages from the current user are aligned right and all
                                    // others left; a missing contact has already fallen back to
                                    // Contact.EMPTY before this check.
                                    model.contactUtils.isCurrentUser(contact.id).run {
                                        alignment = if (this) {
                                            Alignment.RIGHT
                                        } else {
                                            Alignment.LEFT
                                        }
                                    }
                                    // The diff against the next message is passed to
                                    // AttachmentMessageItem before the diff against the previous
                                    // one.
                                    val attachment = model.getAttachmentDiff(message,item.third)
                                    val attachment2 = model.getAttachmentDiff(message,position)
                                    var attachment3 = message.attachment
                                    if (attachment3 == null) {
                                        attachment3 = Attachment.EMPTY
                                    }
                                    val attachmentMessageItem =
                                    AttachmentMessageItem(
                                        m,
                                        contact,
                                        attachment,
                                        attachment2,
                                        alignment,
                                        attachment3
                                    )
                                    return@run attachmentMessageItem
                                }
                                else -> {
                                    return@run NotificationMessageItem(m)
                                }
                            }
                        }
                    )
                }
            }
            else -> {
                var response = value as ChannelResponse
                return response.toChannel(model.sharedPrefsStorage.userId)
            }
        }
    }
}
