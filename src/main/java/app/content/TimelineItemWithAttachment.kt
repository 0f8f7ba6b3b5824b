/*
 * Bundles a timeline item with its attachments and optional permissions.
 */
package app.content

data class TimelineItemWithAttachment(
    val timelineItem: TimelineItem,
    val attachments: List<Any>,
    val permissions: Permissions?
)
