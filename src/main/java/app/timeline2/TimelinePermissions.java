/*
 * Value object holding three timeline permission flags: create, subscribe and bookmark an item.
 * equals, hashCode and toString each use all three flags.
 */
package app.timeline2;

import app.util.PrimitiveHashHelper;

/*
    Model class for holding the permissions of a timeline
 */
public final class TimelinePermissions {
    public final boolean createTimelineItem;

    public final boolean subscribeToTimelineItem;

    public final boolean bookMarkTimelineItem;

    public TimelinePermissions(boolean createTimelineItem, boolean subscribeToTimelineItem,
                               boolean bookMarkTimelineItem) {
        super();
        this.createTimelineItem = createTimelineItem;
        this.subscribeToTimelineItem = subscribeToTimelineItem;
        this.bookMarkTimelineItem = bookMarkTimelineItem;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so a true create flag starts
        // the hash at 1231 × 31 = 38161.
        int result = Boolean.hashCode(this.createTimelineItem) * 31;
        // The running hash and the multiplier 31 are passed to hashBoolean together with the
        // subscribe flag.
        result = PrimitiveHashHelper.hashBoolean(this.subscribeToTimelineItem, result, 31);
        // The bookmark flag is added last without a further multiply. Two objects that pass equals
        // have the same three flags, so they get the same hash.
        return Boolean.hashCode(this.bookMarkTimelineItem) + result;
    }

    @Override
    public final String toString() {
        // For example, true, false and true give "TimelinePermissions(createTimelineItem=true,
        // subscribeToTimelineItem=false, bookMarkTimelineItem=" before the last flag and ")" are
        // passed to appendBooleanText.
        StringBuilder append = new StringBuilder("TimelinePermissions(createTimelineItem=").append(this.createTimelineItem).append(", subscribeToTimelineItem=").append(this.subscribeToTimelineItem).append(", bookMarkTimelineItem=");
        return PrimitiveHashHelper.appendBooleanText(append, this.bookMarkTimelineItem, ")");
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof TimelinePermissions)) {
            return false;
        } else {
            TimelinePermissions other = (TimelinePermissions) o;
            // The flags are compared in field order, and the first mismatch returns false.
            if (this.createTimelineItem != other.createTimelineItem) {
                return false;
            } else if (this.subscribeToTimelineItem != other.subscribeToTimelineItem) {
                return false;
            } else {
                return this.bookMarkTimelineItem == other.bookMarkTimelineItem;
            }
        }
    }
}
