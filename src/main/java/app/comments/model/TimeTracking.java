/*
 * Immutable value holding an id and a start and end time, with equality over all three fields and
 * a matching hash and readable string form.
 */
package app.comments.model;

import app.util.PrimitiveHashHelper;

public final class TimeTracking {

    public final int   trackingId;
    public final long startTime;
    public final long endTime;

    /**
     * The id comes last here, unlike the field order, so callers pass start, end, then id.
     */
    public TimeTracking(long startTime, long endTime, int trackingId) {

        this.trackingId = trackingId;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public final boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimeTracking)) {
            return false;
        }
        TimeTracking amendment = (TimeTracking) obj;
        if (trackingId != amendment.trackingId) {
            return false;
        }
        if (startTime != amendment.startTime) {
            return false;
        }
        if (endTime != amendment.endTime) {
            return false;
        }
        return true;
    }

    public final int hashCode() {

        // Folds the id's hash (times 31) and the start time through PrimitiveHashHelper.hashLong,
        // then adds the end time's hash, so every field that equals compares feeds the hash.
        return Long.hashCode(endTime) + ((PrimitiveHashHelper.hashLong(startTime, Integer.hashCode(trackingId) * 31, 31)));
    }

    public final String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append("TimeTracking(id=");
        sb.append(trackingId);
        sb.append(", startTime=");
        sb.append(startTime);
        sb.append(", endTime=");
        sb.append(endTime);
        sb.append(")");
        return sb.toString();
    }
}
