package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import app.event.types.WebSocketEvent
import com.squareup.moshi.JsonClass

/**
 * The live socket's messages, grouped as the socket adapter names them (WebSocketResponse.Group.Event).
 */
object WebSocketResponse {
    /**
     * A single shared instance with no payload, marked with the FAILED type.
     */
    @Keep
    object Failed : WebSocketEvent(WebSocketEventType.FAILED)

    /**
     * A single shared instance with no payload, marked with the PROCESSING type.
     */
    @Keep
    object Processing : WebSocketEvent(WebSocketEventType.PROCESSING)

    /**
     * Both fields are non-null with no default, so Moshi fails if either is missing.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    data class Target(val id: String, val typeName: String) {
        override fun toString(): String = "Target(id=$id, typeName=$typeName)"
    }

    object CommentLikeWebSocketResponse {
        /**
         * Moshi adapter parses this; content defaults to null, so a payload without it still parses. Its
         * event type is NULL.
         */
        @Keep
        @JsonClass(generateAdapter = true)
        data class LikeResponse(val content: TimelineLikeResponse? = null) :
            WebSocketEvent(WebSocketEventType.NULL) {
            override fun toString(): String = "LikeResponse(content=$content)"
        }
    }

    object CommentWebSocketResponse {
        /**
         * Moshi adapter parses this; a missing content field becomes null. Its event type is CREATED.
         */
        @Keep
        @JsonClass(generateAdapter = true)
        data class Created(val content: CommentResponse? = null) : WebSocketEvent(WebSocketEventType.CREATED) {
            override fun toString(): String = "Created(content=$content)"
        }

        /**
         * Here content is a plain string, not a comment object. A missing value becomes null.
         */
        @Keep
        @JsonClass(generateAdapter = true)
        data class Deleted(val content: String? = null) : WebSocketEvent(WebSocketEventType.DELETED) {
            override fun toString(): String = "Deleted(content=$content)"
        }

        /**
         * Like Deleted, content is a plain string and may be null. Its event type is REPORTED.
         */
        @Keep
        @JsonClass(generateAdapter = true)
        data class Reported(val content: String? = null) : WebSocketEvent(WebSocketEventType.REPORTED) {
            override fun toString(): String = "Reported(content=$content)"
        }

        /**
         * Carries a full CommentResponse like Created, but its event type is UPDATED.
         */
        @Keep
        @JsonClass(generateAdapter = true)
        data class Updated(val content: CommentResponse? = null) : WebSocketEvent(WebSocketEventType.UPDATED) {
            override fun toString(): String = "Updated(content=$content)"
        }
    }

    object FileLikeWebSocketResponse {
        /**
         * Same shape as the comment like event, with TimelineLikeResponse content and event type NULL.
         */
        @Keep
        @JsonClass(generateAdapter = true)
        data class LikeResponse(val content: TimelineLikeResponse? = null) :
            WebSocketEvent(WebSocketEventType.NULL) {
            override fun toString(): String = "LikeResponse(content=$content)"
        }
    }

    object TimelineLikeWebSocketResponse {
        /**
         * content has no default, so the JSON must include it, though null is allowed. Its event type is
         * NULL.
         */
        @Keep
        @JsonClass(generateAdapter = true)
        data class ItemCreated(val content: WebSocketTimelineItemCreatedResponse?) :
            WebSocketEvent(WebSocketEventType.NULL) {
            override fun toString(): String = "ItemCreated(content=$content)"
        }

        /**
         * content is required in the JSON but may be null. Its event type is DELETED.
         */
        @Keep
        @JsonClass(generateAdapter = true)
        data class ItemDeletedResponse(val content: String?) :
            WebSocketEvent(WebSocketEventType.DELETED) {
            override fun toString(): String = "ItemDeletedResponse(content=$content)"
        }

        /**
         * Unlike ItemDeletedResponse, content defaults to null and may be absent from the JSON.
         */
        @Keep
        @JsonClass(generateAdapter = true)
        data class ItemReportedResponse(val content: String? = null) :
            WebSocketEvent(WebSocketEventType.REPORTED) {
            override fun toString(): String = "ItemReportedResponse(content=$content)"
        }

        /**
         * Plain string content defaulting to null. Its event type is NULL, not a dedicated shared type.
         */
        @Keep
        @JsonClass(generateAdapter = true)
        data class ItemShared(val content: String? = null) :
            WebSocketEvent(WebSocketEventType.NULL) {
            override fun toString(): String = "ItemShared(content=$content)"
        }

        /**
         * Same shape as the comment and file like events, with nullable like content and event type NULL.
         */
        @Keep
        @JsonClass(generateAdapter = true)
        data class LikeResponse(val content: TimelineLikeResponse? = null) :
            WebSocketEvent(WebSocketEventType.NULL) {
            override fun toString(): String = "LikeResponse(content=$content)"
        }

        /**
         * content is required in the JSON but may be null. Its event type is UPDATED.
         */
        @Keep
        @JsonClass(generateAdapter = true)
        data class UpdatedResponse(val content: WebSocketTimelineItemUpdatedResponse?) :
            WebSocketEvent(WebSocketEventType.UPDATED) {
            override fun toString(): String = "UpdatedResponse(content=$content)"
        }
    }

    object TimelinePollWebSocketResponse {
        /**
         * Maps keys to counts; a missing content field gives an empty map, never null.
         */
        @Keep
        @JsonClass(generateAdapter = true)
        data class Updated(val content: Map<String, Int> = emptyMap()) :
            WebSocketEvent(WebSocketEventType.NULL) {
            override fun toString(): String = "Updated(content=$content)"
        }
    }
}
