/*
 * Maps a socket message's route string to the EventKey that SocketAdapter dispatches on, and
 * writes an EventKey back as its key. Fixed routes map to shared constants. Preview-status routes,
 * and like and reaction routes on articles or timeline items, keep the original string inside a
 * new instance.
 */
package com.quaranix.messenger.android.io.adapter

import androidx.annotation.Keep
import app.event.types.CommentType
import app.event.types.EventKey
import app.event.types.LikeCommentType
import app.event.types.LikeFileType
import app.event.types.MessagingType
import app.event.types.NotificationType2
import app.event.types.PreviewStatus2
import app.event.types.ReactionCommentType
import app.event.types.ReactionFileType
import app.event.types.SocialReaction2
import app.event.types.TimelineItemCreatedType
import app.event.types.TimelineItemSharedType
import app.event.types.TimelineItemType2
import app.event.types.TimelineLike
import app.event.types.TimelinePollType
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

@Keep
class SocketRouteAdapter {

    @FromJson
    fun fromJson(route: String): EventKey? {
        // Checks run top to bottom and the first hit wins. Exact matches come first, then patterns
        // tested with containsMatchIn, which accepts a match anywhere in the route and in which an
        // unescaped dot matches any character. So any route containing notification that nothing
        // earlier caught becomes NOTIFICATION, and an unmatched route gives null.
        return when {
            route == "messaging" -> MessagingType.MESSAGING
            route == "timeline.item.created" -> TimelineItemCreatedType.TIMELINE_ITEM_CREATED
            route == "timeline.item.shared" -> TimelineItemSharedType.TIMELINE_ITEM_SHARED
            route == "timeline.item" -> TimelineItemType2.TIMELINE_ITEM
            route == "timeline.poll" -> TimelinePollType.TIMELINE_POLL
            Regex("item\\..+\\..+\\.preview\\.status").containsMatchIn(route) -> PreviewStatus2(route)
            route == "comment" -> CommentType.COMMENT
            // For example, like.wiki-article becomes TimelineLike("like.wiki-article"), while
            // like.comment fails this pattern and reaches the LIKE_COMMENT check below.
            Regex("like.(blog-article|timeline-item|wiki-article)").containsMatchIn(route) -> TimelineLike(
                route
            )
            Regex("reaction.(blog-article|timeline-item|wiki-article)").containsMatchIn(route) -> SocialReaction2(
                route
            )
            Regex("like.comment").containsMatchIn(route) -> LikeCommentType.LIKE_COMMENT
            Regex("reaction.comment").containsMatchIn(route) -> ReactionCommentType.REACTION_COMMENT
            Regex("like.file").containsMatchIn(route) -> LikeFileType.LIKE_FILE
            Regex("reaction.file").containsMatchIn(route) -> ReactionFileType.REACTION_FILE
            Regex("notification").containsMatchIn(route) -> NotificationType2.NOTIFICATION
            else -> null
        }
    }


    @ToJson
    fun toJson(route: EventKey): String {
        return route.key
    }
}
