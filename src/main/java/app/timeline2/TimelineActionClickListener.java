package app.timeline2;

import android.view.View;

import app.db.migration.TimelineListItem;

/**
 * One click listener class for two actions, chosen by type: 0 opens the item details, and any
 * other value passes the click to the fragment.
 */
public final class TimelineActionClickListener implements View.OnClickListener {
    public final int type;
    public final TimelinePostViewHolder owner;

    /**
     * @param owner      is the reference to the class containing the views
     * @param buttonType is the type of action or button for which click is to be performed
     */
    public TimelineActionClickListener(TimelinePostViewHolder owner, int buttonType) {
        this.type = buttonType;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                TimelineListItem item = owner.getItem();
                // The holder may be unbound, so a click with no item does nothing.
                if (item != null)
                    ((TimelineFragment) owner.getOnClickTimelineItem()).openItemDetails(item);
                break;
            default:
                TimelineListItem item1 = owner.getItem();
                if (item1 != null)
                    ((TimelineFragment) owner.getOnClickTimelineItem()).onItemClicked(item1);
        }
    }
}
