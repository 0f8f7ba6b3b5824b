/*
 * Handles a click on a timeline item either by reporting it for mark-as-read or by opening its
 * survey link.
 */
package app.timeline2;

import android.view.View;

import app.content.TimelineItem;
import app.db.migration.TimelineListItem;

import com.quaranix.messenger.android.io.persistence.data.TimelineData;

public final class TimelineItemClickListener2 implements View.OnClickListener {
    public final TimelineListItem item;

    public final TimelineMarkAsReadViewHolder listener;

    public final int actionType;

    public TimelineItemClickListener2(TimelineListItem item,
                                      TimelineMarkAsReadViewHolder listener, int type) {
        this.actionType = type;
        this.item = item;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        // actionType 0 passes the item to onClickMarkAsRead. Any other value opens the surveyLink
        // through linkClickHandler, but only when the item, its timelineItem, data and surveyLink
        // are all non-null; a null anywhere makes the click do nothing.
        switch (actionType) {
            case 0:
                if (item != null)
                    listener.onClickMarkAsRead.onItemSelected(item);
                break;
            default:
                if (item != null) {
                    TimelineItem timelineItem = item.timelineItem;
                    if (timelineItem != null) {
                        TimelineData data = timelineItem.data;
                        if (data != null) {
                            String surveyLink = data.surveyLink;
                            if (surveyLink != null) {
                                listener.linkClickHandler.onLinkClicked(surveyLink);
                            }

                        }
                    }
                }
        }
    }
}
