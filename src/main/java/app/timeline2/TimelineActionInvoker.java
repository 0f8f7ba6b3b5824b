package app.timeline2;

import app.db.migration.TimelineListItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Function form of the item click for Compose callers; both action types open the item details.
 */
public final class TimelineActionInvoker implements Function0 {
    public final int actionType;
    public final TimelineItemViewHolder2 owner;
    public final TimelineAdapter actionHost;

    /**
     * @param owner      is the holder whose item is acted on
     * @param actionHost is the reference to the class whose listener handles the action
     * @param actionType is for the marking/identifying the action to perform
     */
    public TimelineActionInvoker(TimelineItemViewHolder2 owner, TimelineAdapter actionHost,
                                 int actionType) {
        this.actionType = actionType;
        this.owner = owner;
        this.actionHost = actionHost;
    }

    @Override
    public final Object invoke() {
        switch (actionType) {
            case 0:
                TimelineListItem item = owner.getItem();
                // Nothing happens when the holder has no bound item.
                if (item != null) ((TimelineFragment) actionHost.getOnClickTimelineItem()).openItemDetails(item);
                break;
            default:
                TimelineListItem item2 = owner.getItem();
                if (item2 != null) ((TimelineFragment) actionHost.getOnClickTimelineItem()).openItemDetails(item2);
        }
        return Unit.INSTANCE;
    }
}
