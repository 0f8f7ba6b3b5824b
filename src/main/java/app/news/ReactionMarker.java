package app.news;

/**
 * Marker interface with no members; it only tags types.
 */
public interface ReactionMarker {
    // Marker interface
}
