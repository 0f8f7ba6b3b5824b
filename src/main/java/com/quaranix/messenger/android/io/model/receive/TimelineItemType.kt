/*
 * Lists timeline item kinds with numeric codes; Moshi reads and writes them by the @Json names, or
 * by the constant name where none is given.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
enum class TimelineItemType(val value: Int) {
    @Json(name="post") POST(1),
    @Json(name="event") EVENT(2),
    @Json(name="workspace") COMMUNITY(3),
    @Json(name="page") PAGE(4),
    @Json(name="wiki") WIKI(5),
    @Json(name="blog") BLOG(6),
    @Json(name="share") SHARE(7),
    OTHER(8),
    SHARED_POST(9),
    CREATE_ITEM(10),
    @Json(name="story-post") STORY_POST(11),
    @Json(name="insights-survey") INSIGHTS_SURVEY(12),
    @Json(name="praise") PRAISE(13),
    NEWS(14);

    companion object {
        @JvmField
        val map: Map<Int, TimelineItemType> = TimelineItemType.entries.associateBy {
            it.value
        }

        fun fromInt(value: Int) = map[value]
    }
}
