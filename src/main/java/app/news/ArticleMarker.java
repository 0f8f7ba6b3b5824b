package app.news;

/**
 * Marker interface with no members; it only tags types.
 */
public interface ArticleMarker {
    // Marker interface
}
