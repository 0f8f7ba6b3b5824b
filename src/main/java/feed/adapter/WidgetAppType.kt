package feed.adapter

/**
 * Which screen shows a widget list (home page, content app, blog article, wiki article); the holders
 * give widgets outside the home page their side margins.
 */
enum class WidgetAppType {
    APP_TYPE_HOMEPAGE,
    APP_TYPE_CONTENT,
    APP_TYPE_BLOG,
    APP_TYPE_WIKI
}
