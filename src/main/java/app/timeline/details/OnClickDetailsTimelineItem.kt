package app.timeline.details

/**
 * What a shared item's details fragment asks of the screen hosting it (the fragments check on attach that
 * their host implements it). Only the members the fragments call.
 */
interface OnClickDetailsTimelineItem {
    fun viewAllTagsForItem(timelineItem: TimelineItemWithMentions)

    fun openTimelineDetails(timelineItem: TimelineItemWithMentions)
}
