package model2

/**
 * The item types of the typed global search. [key] is the type string the search API takes, as
 * GlobalSearchPagingSource sends it for each of them.
 */
enum class GlobalSearchType(val key: String) {
    PAGE("page"),
    BLOG_ARTICLE("blog_article"),
    WIKI_ARTICLE("wiki_article"),
    FILE("file"),
    TIMELINE_ITEM("timeline_item"),
    WORKSPACE("workspace"),
    EVENT("event"),
}
