/*
 * A function object whose behaviour is chosen by eventType: it handles STOMP lifecycle events,
 * error throwables and incoming socket messages. When the connection opens, it restarts the stored
 * subscriptions and subscribes three user topics. Each topic passes its messages to a new handler
 * for the same service with eventType 3, 4 or 5, and every resulting disposable goes into the
 * service's compositeDisposable. Message payloads are parsed into response types and then written
 * to Room, either through shared compiled statements inside transactions or through queries
 * wrapped in Rx sources. Types 7 and the fallback branch return a parsed value; every other path
 * returns Unit.
 */
package app.sync

import app.channel.ui.ErrorConsumer
import app.timeline.CallbackAdapter
import common.CallbackAdapter as FunctionAdapter
import com.quaranix.messenger.android.io.model.receive.NotificationTargetTypeEnum
import com.quaranix.messenger.android.io.model.receive.PreviewStatus
import com.quaranix.messenger.android.io.model.receive.WebSocketChannelLeaveResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketChannelStatusUpdatedResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketChannelUpdatedResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketMessageCreatedResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketNotificationResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketPreviewStatusResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketResponse
import com.quaranix.messenger.android.io.network.WebSocketService
import java.util.concurrent.Callable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.maybe.MaybeCallbackObserver
import app.event.types.WebSocketEvent
import java.net.ProtocolException
import kotlinx.coroutines.launch
import app.notifications.DispatchLambda as CapturingCallback
import app.logging.Logger as AppLog
import app.content.Contact
import androidx.room.RoomSQLiteQuery
import ua.naiksoftware.stomp.dto.LifecycleEvent as ConnectionEvent
import ua.naiksoftware.stomp.dto.LifecycleEvent.Type as ConnectionEventType
import ua.naiksoftware.stomp.dto.StompMessage as SocketMessage

/**
 * eventType picks the branch in invoke. The values 0 to 7 have their own branches, and any other
 * value treats the input as a preview-status message.
 */
class WebSocketEventHandler(
	val webSocketService: WebSocketService,
	val eventType: Int
) : (Any?) -> Any? {
	/**
	 * The input must have the type the branch casts to (ConnectionEvent, Throwable or
	 * SocketMessage); any other type throws ClassCastException at the cast.
	 */
	override fun invoke(input: Any?): Any? {
		// Used as the success or next callback where the work happens in doOnNext or the result is
		// not needed.
		val emptyCallback = Functions.emptyConsumer<Any?>()
		when (eventType) {
			// Reacts only to ERROR lifecycle events; every other type falls through and nothing
			// happens.
			0 -> {
				val event = input as ConnectionEvent
				// The !! throws NullPointerException if the event carries no type.
				val type = event.type!!
				if (type == ConnectionEventType.ERROR) {
					// The failed job is cancelled and its reference cleared before a reconnect is
					// scheduled.
					webSocketService.connectionJob?.cancel()
					webSocketService.connectionJob = null
					val eventThrowable = event.exception
					// Only in the ProtocolException case is an exception from scheduleReconnect
					// caught and sent to the error handler; in the other case it propagates to the
					// caller of invoke.
					if (eventThrowable.cause is ProtocolException) {
						try {
							AppLog.debug("Start reconnecting timer due to error: $eventThrowable")
							webSocketService.scheduleReconnect()
						} catch (exception: Exception) {
							webSocketService.errorHandler.handleError(exception)
						}
					} else {
						AppLog.debug("Start reconnecting timer due to error: $eventThrowable")
						webSocketService.scheduleReconnect()
					}
				}
			}
			1 -> {
				val event = input as ConnectionEvent
				val type = event.type!!
				when (type) {
					ConnectionEventType.OPENED -> {
						AppLog.debug("Stomp connection opened")
						// re-attach the stored observers and subscriptions after the connection is opened
						val subscriptionManager = webSocketService.webSocketSubscriptionManager
						// Stored subscriptions are restarted only when the starter currently holds
						// a service.
						val connectedService = subscriptionManager.webSocketServiceStarter.service
						if (connectedService != null) {
							val liveDataByKey = subscriptionManager.liveDatas
							for (key in liveDataByKey.keys) {
								// the stored mediators keep their observers; each gets its topic again
								val subscription = subscriptionManager.subscriptions[key]
								// Keys that have live data but no stored subscription are skipped.
								if (subscription != null) {
									subscriptionManager.startSubscription(connectedService, subscription)
								}
							}
						}
						// Each topic subscription is added to compositeDisposable, so it can be
						// disposed together with the service's other subscriptions. Stream errors
						// go to the error handler.
						val messagingStream = webSocketService.client.topic("/user/topic/messaging", null)
							.doOnNext(FunctionAdapter(27, WebSocketEventHandler(webSocketService, 3)))
						val messagingSubscriber = messagingStream.subscribe(emptyCallback, ErrorConsumer(webSocketService.errorHandler, 2))
						val compositeDisposable = webSocketService.compositeDisposable
						compositeDisposable.add(messagingSubscriber)
						val updatedStream = webSocketService.client.topic("/user/topic/updated", null)
							.doOnNext(FunctionAdapter(28, WebSocketEventHandler(webSocketService, 4)))
						val updatedSubscriber = updatedStream.subscribe(emptyCallback, ErrorConsumer(webSocketService.errorHandler, 3))
						compositeDisposable.add(updatedSubscriber)
						val notificationStream = webSocketService.client.topic("/user/topic/notification", null)
							.doOnNext(FunctionAdapter(29, WebSocketEventHandler(webSocketService, 5)))
						val notificationSubscriber = notificationStream.subscribe(emptyCallback, ErrorConsumer(webSocketService.errorHandler, 4))
						compositeDisposable.add(notificationSubscriber)
					}
					ConnectionEventType.CLOSED -> {
						AppLog.debug("Stomp connection closed")
					}
					// In this branch an ERROR event is only reported; no reconnect is scheduled
					// here.
					ConnectionEventType.ERROR -> {
						webSocketService.errorHandler.handleError(event.exception)
					}
					else -> {}
				}
			}
			// Forwards the throwable unchanged to the service's error handler.
			2 -> {
				val throwable = input as Throwable
				webSocketService.errorHandler.handleError(throwable)
			}
			// Handles the messaging topic: the payload is parsed once, and the runtime type of the
			// response selects what is written.
			3 -> {
				val message = input as SocketMessage
				val logTree = AppLog
				logTree.debug("WebSocket, messaging, received this: " + message.payload)

				val socketResponseAdapter = webSocketService.socketResponseAdapter
				val payload: String = message.payload
				val response = socketResponseAdapter.fromJson(payload)

				if (response is WebSocketMessageCreatedResponse) {
					val messageCreatedContent = response.content

					if (messageCreatedContent != null) {
						val messageDaoWrapper = webSocketService.messageDaoWrapper
						// Builds a one-entry map from the message to its attachments. Each
						// attachment takes the message's channelId, and a null attachment list
						// becomes an empty list.
						val messagesWithAttachments = listOf(messageCreatedContent).map { messageResponse ->
							messageResponse.toMessage() to (messageResponse.attachmentResponse?.map { attachment ->
								attachment.toAttachment(messageResponse.channelId)
							} ?: emptyList())
						}.toMap()
						// Produces one contact per message, using Contact.EMPTY when the response
						// has no contact, so the list lines up with the single message.
						val contacts = listOf(messageCreatedContent).map {
							messageCreatedContent.contactResponse?.toContact() ?: Contact.EMPTY
						}
						// The first saved message supplies the id and channelId used for the
						// channel update below.
						val savedMessage = messageDaoWrapper.saveMessagesWithAttachments(contacts, messagesWithAttachments)[0]
						val messageId = savedMessage.id
						val created = messageCreatedContent.created
						val channelDao = webSocketService.channelDaoWrapper.channelDao
						val database = channelDao.database
						// The statement work below is blocking; Room's assertion throws if this
						// runs on the main thread.
						database.assertNotMainThread()
						val sharedStatement = channelDao.updateLastMessageStatement
						// The shared statement is bound by 1-based index (1 message id, 2 created,
						// 3 channel id). It is released in finally so it can be reused even when
						// the update throws.
						val statement = sharedStatement.acquire()
						if (messageId == null) {
							statement.bindNull(1)
						} else {
							statement.bindString(1, messageId)
						}
						// The timestamp comes from the incoming content, not from the saved
						// message.
						statement.bindLong(2, created)
						val channelId = savedMessage.channelId
						if (channelId == null) {
							statement.bindNull(3)
						} else {
							statement.bindString(3, channelId)
						}
						try {
							// endTransaction in finally commits only if setTransactionSuccessful
							// was reached and rolls back otherwise.
							database.beginTransaction()
							try {
								statement.executeUpdateDelete()
								database.setTransactionSuccessful()
							} finally {
								database.endTransaction()
							}
						} finally {
							sharedStatement.release(statement)
						}
					}
				} else {
					val compositeDisposable = webSocketService.compositeDisposable
					if (response is WebSocketChannelStatusUpdatedResponse) {
						val statusContent = response.content
						val channelDaoWrapper = webSocketService.channelDaoWrapper
						val channelId: String = statusContent.channelId
						val channelDao = channelDaoWrapper.channelDao
						// The EXISTS query returns one row holding 0 or 1. The Callable turns it
						// into a Boolean, and use closes the cursor before the query is released.
						val query = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 FROM channel where id=?) LIMIT 1", 1)
						if (channelId == null) {
							query.bindNull(1)
						} else {
							query.bindString(1, channelId)
						}
						val existsQuery = Callable { channelDao.database.query(query).use { it.moveToFirst() && it.getInt(0) != 0 }.also { query.release() } }
						// fromCallable defers the lookup until subscribe. With no scheduler given,
						// it runs on the thread that calls subscribe.
						val single = Single.fromCallable(existsQuery)
						val observer = ConsumerSingleObserver(
							CallbackAdapter(0, CapturingCallback(18, webSocketService, statusContent)),
							ErrorConsumer(webSocketService.errorHandler, 2)
						)
						single.subscribe(observer)
						// Adding the observer lets the pending lookup be disposed together with
						// the service's other subscriptions.
						compositeDisposable.add(observer)
					} else if (response is WebSocketChannelUpdatedResponse) {
						val channelResponse = response.content.messageChannel
						val channelDaoWrapper = webSocketService.channelDaoWrapper
						val id = channelResponse.id
						val channelDao = channelDaoWrapper.channelDao
						val query = RoomSQLiteQuery.acquire("SELECT updatedId FROM channel WHERE channel.id = ?", 1)
						if (id == null) {
							query.bindNull(1)
						} else {
							query.bindString(1, id)
						}
						// The Callable returns null both when no row exists and when updatedId is
						// NULL; Maybe.fromCallable turns null into an empty completion. For
						// example, a stored 42 reaches the success callback, while a missing row
						// runs ChannelUpdateCallback.
						val updatedIdQuery = Callable { channelDao.database.query(query).use { if (it.moveToFirst() && !it.isNull(0)) it.getLong(0) else null }.also { query.release() } }
						// A stored updatedId goes to the observer; with no row the Maybe
						// completes empty and ChannelUpdateCallback saves the channel.
						val maybe = Maybe.fromCallable(updatedIdQuery).doOnComplete(ChannelUpdateCallback(0, webSocketService, channelResponse))
						// EMPTY_ACTION is the completion callback because completion is already
						// handled by doOnComplete above.
						val observer = MaybeCallbackObserver(
							CallbackAdapter(2, CapturingCallback(19, channelResponse, webSocketService)),
							ErrorConsumer(webSocketService.errorHandler, 3),
							Functions.EMPTY_ACTION
						)
						maybe.subscribe(observer)
						compositeDisposable.add(observer)
					} else if (response is WebSocketChannelLeaveResponse) {
						val channelId = response.content
						// The lookup result is flattened and only its first element is kept, so an
						// empty result completes without calling the success callback.
						val completion = webSocketService.channelDaoWrapper.channelDao.findChannelById(channelId).flatMapIterable { it }.firstElement()
						val observer = MaybeCallbackObserver(
							CallbackAdapter(4, CapturingCallback(20, webSocketService, channelId)),
							ErrorConsumer(webSocketService.errorHandler, 4),
							Functions.EMPTY_ACTION
						)
						completion.subscribe(observer)
						compositeDisposable.add(observer)
					} else {
						// Responses of any other type are only logged, with the STOMP command and
						// the raw payload.
						logTree.warn("Unknown web socket event: " + message.stompCommand + ": " + payload)
					}
				}
			}
			// Any message on this topic triggers a full contact refresh; the payload is only
			// logged. The result is discarded and errors go to the error handler.
			4 -> {
				val message = input as SocketMessage
				AppLog.debug("WebSocket, user updated/deleted, received this: " + message.payload)
				webSocketService.contactsInteractor.refreshContacts()
					.subscribe(ConsumerSingleObserver(emptyCallback, ErrorConsumer(webSocketService.errorHandler, 5)))
			}
			// Handles notification payloads; responses of other types and null content are
			// ignored.
			5 -> {
				val message = input as SocketMessage
				val socketResponseAdapter = webSocketService.socketResponseAdapter
				val payload: String = message.payload
				val response = socketResponseAdapter.fromJson(payload)

				if (response is WebSocketNotificationResponse) {
					val notificationContent = response.content.notification

					if (notificationContent != null) {
						// Notifications whose typeName is not in the repository's known types are
						// dropped without being stored.
						if (webSocketService.notificationRepository.notificationTypes.contains(notificationContent.typeName)) {
							val notificationRepository = webSocketService.notificationRepository
							val target = notificationContent.target
							if (target != null) {
								val name = target.name
								// notifications with an unknown target type are ignored
								if (name != null && NotificationTargetTypeEnum.entries.none { it.value == name }) {
									return Unit
								}
							}
							val notification = notificationContent.toNotification()
							// The "user-follow" type deletes by type only. Other types delete by
							// target and type, and only when a targetId exists; the notification
							// is inserted in every case.
							val isFollow = notification.typeName == "user-follow"
							val notificationDao = notificationRepository.notificationDao
							val created = notification.created
							val type = notification.typeName
							if (isFollow) {
								// one day in milliseconds
								val since = created - 86400000
								val database = notificationDao.database
								database.assertNotMainThread()
								val sharedStatement = notificationDao.deleteOldByTypeStatement
								val statement = sharedStatement.acquire()
								// Binding order is 1 type, then 2 cutoff.
								if (type == null) {
									statement.bindNull(1)
								} else {
									statement.bindString(1, type)
								}
								statement.bindLong(2, since)
								try {
									database.beginTransaction()
									try {
										statement.executeUpdateDelete()
										database.setTransactionSuccessful()
									} finally {
										database.endTransaction()
									}
								} finally {
									sharedStatement.release(statement)
								}
							} else {
								val targetId = notification.targetId
								if (targetId != null) {
									// one day in milliseconds
									val since = created - 86400000
									val database = notificationDao.database
									database.assertNotMainThread()
									val sharedStatement = notificationDao.deleteOldByTargetStatement
									val statement = sharedStatement.acquire()
									// Binding order is 1 target id, 2 type, 3 cutoff.
									statement.bindString(1, targetId)
									if (type == null) {
										statement.bindNull(2)
									} else {
										statement.bindString(2, type)
									}
									statement.bindLong(3, since)
									try {
										database.beginTransaction()
										try {
											statement.executeUpdateDelete()
											database.setTransactionSuccessful()
										} finally {
											database.endTransaction()
										}
									} finally {
										sharedStatement.release(statement)
									}
								}
							}
							// The insert runs after any delete transaction has finished.
							notificationDao.insert(notification)
						}
					}
				}
			}
			// Ignores the input. Inside the launched coroutine, disconnect runs to completion
			// before connect.
			6 -> {
				AppLog.debug("WebSocket, calling disconnect() and connect()")
				webSocketService.launch {
					webSocketService.disconnect()
					webSocketService.connect()
				}
			}
			7 -> {
				val message = input as SocketMessage
				// Any exception from parsing, or a parsed response that is not a WebSocketEvent,
				// becomes WebSocketResponse.Failed, so this branch always returns an event.
				val event: WebSocketEvent = try {
					AppLog.debug("Websocket, Received event: " + message.payload)

					val socketResponseAdapter = webSocketService.socketResponseAdapter
					val payload: String = message.payload
					val response = socketResponseAdapter.fromJson(payload)
					response as? WebSocketEvent ?: WebSocketResponse.Failed
				} catch (exception: Exception) {
					AppLog.debug("Websocket, Messaging failed due to error: $exception")
					WebSocketResponse.Failed
				}
				return event
			}
			else -> {
				// Returns PROCESSING when the adapter, the parsed response, its content or its
				// status is null.
				val message = input as SocketMessage
				val previewStatusResponse =
					webSocketService.previewStatusAdapter?.fromJson(message.payload) as WebSocketPreviewStatusResponse?
				return previewStatusResponse?.content?.status ?: PreviewStatus.PROCESSING
			}
		}
		// Reached by every branch except 7 and the fallback, and by the notification branch unless
		// it returned early.
		return Unit
	}
}
