/*
 * Immutable value holding a start time, an end time and an integer id, with equality and hashing
 * over all three fields.
 */
package app.content;

import app.util.PrimitiveHashHelper;

public final class TimeTrackingEntity {

    public TimeTrackingEntity(long startTime, long endTime, int id) {
        this.id = id;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public final long startTime;

    public final long endTime;

    public final int id;

    @Override
    public int hashCode() {
        // Mixes id times 31 with startTime through PrimitiveHashHelper and then adds the endTime
        // hash, so objects that are equal under equals get equal hashes.
        return PrimitiveHashHelper.hashLong(this.startTime, Integer.hashCode(this.id) * 31, 31) + Long.hashCode(this.endTime);
    }

    @Override
    public String toString() {
        return "TimeTrackingEntity(id=" + this.id + ", startTime=" + this.startTime + ", endTime=" + this.endTime + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TimeTrackingEntity)) return false;
        TimeTrackingEntity that = (TimeTrackingEntity) other;
        // Checks the id first, then each time; any difference returns false.
        if (this.id != that.id) return false;
        if (startTime != that.startTime)
            return false;
        return (endTime == that.endTime);
    }

}
