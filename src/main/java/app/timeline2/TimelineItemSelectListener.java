package app.timeline2;

import app.db.migration.TimelineListItem;

/**
 * Receives the list item the user picked.
 */
public interface TimelineItemSelectListener {
    void onItemSelected(TimelineListItem state);

    /** The details screen's mark-as-read: the shown item, with its mentions, as the picked one. */
    default void onMarkItemAsRead(app.timeline.details.TimelineItemWithMentions item) {
        onItemSelected(new TimelineListItem(item.getTimeline().getTimelineItem(), item.getMentions()));
    }
}
