package app.timeline.details

/**
 * What a shared item's details fragment asks of the screen hosting it (the fragments check on attach that
 * their host implements it). Only the member the fragments call.
 */
interface OnClickDetailsTimelineItem {
    fun viewAllTagsForItem(timelineItem: TimelineItemWithMentions)
}
