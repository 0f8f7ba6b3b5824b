package app.core;

/**
 * Source of unique ids (UuidGenerator).
 */
public interface TrackingMarker {
    String generate();
}
