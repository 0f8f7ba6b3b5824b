package search.results

/**
 * The filter of the global search. [id] is 1-based in declaration order (the filter chips use it as
 * their view id); [key] is the type string sent to the server.
 */
enum class SearchType(val id: Int, val key: String) {
    EVERYTHING(1, "all"),
    PAGES(2, "page"),
    COMMUNITIES(3, "workspace"),
    EVENTS(4, "event"),
    TIMELINE_POSTS(5, "timeline_item"),
    BLOG_ARTICLES(6, "blog_article"),
    WIKI_ARTICLES(7, "wiki_article"),
    FILES(8, "file"),
    ;

    companion object {
        /** The type whose [key] the server sent, or null for a key the app does not know. */
        fun fromKey(key: String?): SearchType? = entries.firstOrNull { it.key == key }
    }
}
