package app.core;

/**
 * Source of unique ids (UuidGenerator).
 */
public interface TrackingMarker {
    String generate();

    /** An id handed out for a pending item (ShareReceiverViewModel's cache). */
    interface Unique {
    }

    /** No body in the first commit. */
    default void dispose(Unique unique) {
    }
}
