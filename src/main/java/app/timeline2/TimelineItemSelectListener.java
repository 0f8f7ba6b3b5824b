package app.timeline2;

import app.db.migration.TimelineListItem;

/**
 * Receives the list item the user picked.
 */
public interface TimelineItemSelectListener {
    void onItemSelected(TimelineListItem state);
}
