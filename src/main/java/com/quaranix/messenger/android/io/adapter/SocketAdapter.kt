/*
 * Turns one raw socket message string into a typed payload in two stages: the base adapter reads
 * the route and, for some routes, the event, and that pair picks which injected Moshi adapter
 * parses the whole string again. The adapters are read-only fields set at construction, so one
 * instance serves every message. The result is typed Any?, so callers must check its class. Null
 * means the message had no usable route, an unmatched route kind, or, on messaging and comment
 * routes, no event.
 */
package com.quaranix.messenger.android.io.adapter

import androidx.annotation.Keep
import app.event.types.CommentType
import app.event.types.LikeCommentType
import app.event.types.LikeFileType
import app.event.types.MessagingType
import app.event.types.NotificationType2
import app.event.types.PreviewStatus2
import app.event.types.ReactionCommentType
import app.event.types.ReactionFileType
import app.event.types.SocialReaction2
import app.event.types.SocketEvent
import app.event.types.TimelineItemCreatedType
import app.event.types.TimelineItemSharedType
import app.event.types.TimelineItemType2
import app.event.types.TimelineLike
import app.event.types.TimelinePollType
import com.quaranix.messenger.android.io.model.receive.WebSocketBaseResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketChannelLeaveResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketChannelStatusUpdatedResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketChannelUpdatedResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketMessageCreatedResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketNotificationResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketPreviewStatusResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

/**
 * Each field is a Moshi adapter for one payload class. Only the base adapter is used to choose a
 * branch, and it is also the fallback result for events that have no payload class of their own.
 */
@Keep
class SocketAdapter(
    private val baseBaseResponseAdapter: JsonAdapter<WebSocketBaseResponse>,
    private val messageCreatedAdapter: JsonAdapter<WebSocketMessageCreatedResponse>,
    private val channelStatusUpdatedAdapter: JsonAdapter<WebSocketChannelStatusUpdatedResponse>,
    private val channelUpdatedAdapter: JsonAdapter<WebSocketChannelUpdatedResponse>,
    private val channelLeaveAdapter: JsonAdapter<WebSocketChannelLeaveResponse>,
    private val previewStatusAdapter: JsonAdapter<WebSocketPreviewStatusResponse>,
    private val commentCreatedAdapter: JsonAdapter<WebSocketResponse.CommentWebSocketResponse.Created>,
    private val commentUpdatedAdapter: JsonAdapter<WebSocketResponse.CommentWebSocketResponse.Updated>,
    private val commentDeletedAdapter: JsonAdapter<WebSocketResponse.CommentWebSocketResponse.Deleted>,
    private val commentReportedAdapter: JsonAdapter<WebSocketResponse.CommentWebSocketResponse.Reported>,
    private val timelineLikeAdapter: JsonAdapter<WebSocketResponse.TimelineLikeWebSocketResponse.LikeResponse>,
    private val commentLikeAdapter: JsonAdapter<WebSocketResponse.CommentLikeWebSocketResponse.LikeResponse>,
    private val timelineItemUpdatedAdapter: JsonAdapter<WebSocketResponse.TimelineLikeWebSocketResponse.UpdatedResponse>,
    private val timelineItemDeletedAdapter: JsonAdapter<WebSocketResponse.TimelineLikeWebSocketResponse.ItemDeletedResponse>,
    private val timelineItemReportedAdapter: JsonAdapter<WebSocketResponse.TimelineLikeWebSocketResponse.ItemReportedResponse>,
    private val notificationAdapter: JsonAdapter<WebSocketNotificationResponse>,
    private val timelineItemCreatedAdapter: JsonAdapter<WebSocketResponse.TimelineLikeWebSocketResponse.ItemCreated>,
    private val timelinePollUpdatedAdapter: JsonAdapter<WebSocketResponse.TimelinePollWebSocketResponse.Updated>,
    private val fileLikeAdapter: JsonAdapter<WebSocketResponse.FileLikeWebSocketResponse.LikeResponse>
) {
    /** Each payload's adapter from the app's Moshi, in the order above: how the socket service's injector builds it. */
    constructor(moshi: Moshi) : this(
        moshi.adapter(WebSocketBaseResponse::class.java), moshi.adapter(WebSocketMessageCreatedResponse::class.java),
        moshi.adapter(WebSocketChannelStatusUpdatedResponse::class.java), moshi.adapter(WebSocketChannelUpdatedResponse::class.java),
        moshi.adapter(WebSocketChannelLeaveResponse::class.java), moshi.adapter(WebSocketPreviewStatusResponse::class.java),
        moshi.adapter(WebSocketResponse.CommentWebSocketResponse.Created::class.java),
        moshi.adapter(WebSocketResponse.CommentWebSocketResponse.Updated::class.java),
        moshi.adapter(WebSocketResponse.CommentWebSocketResponse.Deleted::class.java),
        moshi.adapter(WebSocketResponse.CommentWebSocketResponse.Reported::class.java),
        moshi.adapter(WebSocketResponse.TimelineLikeWebSocketResponse.LikeResponse::class.java),
        moshi.adapter(WebSocketResponse.CommentLikeWebSocketResponse.LikeResponse::class.java),
        moshi.adapter(WebSocketResponse.TimelineLikeWebSocketResponse.UpdatedResponse::class.java),
        moshi.adapter(WebSocketResponse.TimelineLikeWebSocketResponse.ItemDeletedResponse::class.java),
        moshi.adapter(WebSocketResponse.TimelineLikeWebSocketResponse.ItemReportedResponse::class.java),
        moshi.adapter(WebSocketNotificationResponse::class.java),
        moshi.adapter(WebSocketResponse.TimelineLikeWebSocketResponse.ItemCreated::class.java),
        moshi.adapter(WebSocketResponse.TimelinePollWebSocketResponse.Updated::class.java),
        moshi.adapter(WebSocketResponse.FileLikeWebSocketResponse.LikeResponse::class.java),
    )

    // Reads the route and event of the message first, then parses it again with the matching adapter.
    fun fromJson(json: String): Any? {
        // MessagingType.MESSAGING is matched by equality, while the other route kinds are matched
        // by class with is, so every instance of such a class lands in one arm whatever route
        // string it carries. Malformed JSON makes the Moshi adapter throw, and nothing here
        // catches it.
        val route = baseBaseResponseAdapter.fromJson(json)?.route
        return when (route) {
            MessagingType.MESSAGING -> {
                // The event comes from parsing the string with the base adapter once more. A null
                // event yields null rather than the base response.
                when (baseBaseResponseAdapter.fromJson(json)?.event) {
                    null -> null

                    // Created and updated messages share one payload class: a messaging route with
                    // event MESSAGE_UPDATED returns a WebSocketMessageCreatedResponse.
                    SocketEvent.MESSAGE_CREATED, SocketEvent.MESSAGE_UPDATED -> {
                        messageCreatedAdapter.fromJson(json)
                    }

                    SocketEvent.MESSAGE_STATUS -> {
                        channelStatusUpdatedAdapter.fromJson(json)
                    }

                    SocketEvent.CHANNEL_UPDATE_MESSAGE -> {
                        channelUpdatedAdapter.fromJson(json)
                    }
                    SocketEvent.CHANNEL_LEAVE -> {
                        channelLeaveAdapter.fromJson(json)
                    }
                    else -> {
                        // Any other messaging event still yields a result: the base response with
                        // just the common fields.
                        baseBaseResponseAdapter.fromJson(json)
                    }
                }
            }

            is PreviewStatus2 -> {
                // The event is not read here, so every preview-status route, whatever item it
                // names, parses as the same payload class.
                previewStatusAdapter.fromJson(json)
            }
            is CommentType -> {
                when (baseBaseResponseAdapter.fromJson(json)?.event) {
                    null -> null
                    // UPDATED, DELETED and REPORTED are also used by the timeline item arm below,
                    // so only the route tells a comment edit from a timeline item edit.
                    SocketEvent.COMMENT_CREATED -> commentCreatedAdapter.fromJson(json)
                    SocketEvent.UPDATED -> commentUpdatedAdapter.fromJson(json)
                    SocketEvent.DELETED -> commentDeletedAdapter.fromJson(json)
                    SocketEvent.REPORTED -> commentReportedAdapter.fromJson(json)
                    else -> {
                        // Unknown comment events fall back to the base response. The arms after
                        // this block ignore the event: like and reaction routes for one target
                        // share an adapter, and a shared timeline item returns a new empty
                        // ItemShared without reading the string.
                        baseBaseResponseAdapter.fromJson(json)
                    }
                }
            }
            is TimelineLike -> timelineLikeAdapter.fromJson(json)
            is SocialReaction2 -> timelineLikeAdapter.fromJson(json)
            is LikeCommentType -> commentLikeAdapter.fromJson(json)
            is ReactionCommentType -> commentLikeAdapter.fromJson(json)
            is LikeFileType -> fileLikeAdapter.fromJson(json)
            is ReactionFileType -> fileLikeAdapter.fromJson(json)
            is TimelineItemCreatedType -> timelineItemCreatedAdapter.fromJson(json)
            is TimelineItemSharedType -> WebSocketResponse.TimelineLikeWebSocketResponse.ItemShared()
            is TimelineItemType2 -> {
                // Unlike the messaging and comment arms, a null event has no arm of its own here,
                // so it falls to else and returns the base response instead of null.
                when (baseBaseResponseAdapter.fromJson(json)?.event) {
                    SocketEvent.UPDATED -> timelineItemUpdatedAdapter.fromJson(json)
                    SocketEvent.DELETED -> timelineItemDeletedAdapter.fromJson(json)
                    SocketEvent.REPORTED -> timelineItemReportedAdapter.fromJson(json)
                    else -> baseBaseResponseAdapter.fromJson(json)
                }
            }
            is TimelinePollType -> {
                when (baseBaseResponseAdapter.fromJson(json)?.event) {
                    // Only TIMELINE_POLL_UPDATED has a payload class; any other poll event, null
                    // included, returns the base response.
                    SocketEvent.TIMELINE_POLL_UPDATED -> timelinePollUpdatedAdapter.fromJson(json)
                    else -> baseBaseResponseAdapter.fromJson(json)
                }
            }
            is NotificationType2 -> notificationAdapter.fromJson(json)
            // A message whose base response holds no route gives null, as does any route kind
            // without an arm above.
            null -> null
            else -> null
        }
    }
}
