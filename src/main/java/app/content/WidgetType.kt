package app.content

/**
 * Kind of a content-app or page widget, named by the server's widget key ("teaser", "blog", ...).
 */
enum class WidgetType(val key: String) {
    TEASER("teaser"),
    LATEST_BLOG_ARTICLES("blog"),
    RECOMMENDED_ARTICLES("suggestedblogarticles"),
    WIKI_ARTICLE("wikiarticle"),
    BLOG_ARTICLE("blogarticle"),
    LATEST_WIKI_ARTICLES("wiki"),
    LATEST_FILES("latestfiles"),
    DOWNLOADS("downloads"),
    HEADLINE("headline"),
    BOOKMARKING("bookmarking"),
    IMAGE("image"),
    VIDEO("video"),
    TEXT("text"),
    DIVIDER("divider"),
    CALLOUT("callout"),
    BUTTON("button"),
    USER_PROFILE("userprofile"),
    SINGLE_FILE("singlefile"),
    MEDIA("media"),
    RTE("rte"),
    PLUGIN("plugin"),
    CODE("code"),
    IFRAME("iframe"),
    POLL("poll"),
    // Named by WidgetRepository's content switch only; no server key for them in the first commit.
    FIRST_APP_FOR_SLOT_BLOG("firstappforslotblog"),
    UPGRADE("upgrade"),
    DEACTIVATED("deactivated"),
    UNSUPPORTED("");

    companion object {
        /** An unknown or missing key gives UNSUPPORTED. A plugin widget's key is "plugin-" and its plugin's id. */
        @JvmStatic
        fun fromKey(key: String?): WidgetType = values().firstOrNull { it != UNSUPPORTED &&
            (it.key == key || it == PLUGIN && key?.startsWith("plugin-") == true) } ?: UNSUPPORTED
    }
}
