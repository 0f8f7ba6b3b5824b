package app.timeline.details

import app.content.TimelineItemWithAttachment

/**
 * A timeline item together with its mentions.
 *
 */
data class TimelineItemWithMentions(
        val timeline: TimelineItemWithAttachment?,
        val mentions: List<Any>,
)
