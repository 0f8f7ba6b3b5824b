package app.main

import com.quaranix.messenger.android.io.model.receive.EventType

/**
 * StartupRouter's switch over a push payload's event type (the compiler's when-mapping): ordinal ->
 * 1 open the channel, 2 open the blog article, 3 open the notification's target; 0 opens Home.
 */
object EventTypeSwitchMap {
    @JvmField
    val eventTypeMapping = IntArray(EventType.values().size).also {
        it[EventType.CHAT_MESSAGE_CREATED.ordinal] = 1
        it[EventType.BLOG_ARTICLE_PUBLISHED.ordinal] = 2
        it[EventType.NOTIFICATION_RAISED.ordinal] = 3
    }
}
