package app.widget.decor

/** Where a list observed by [ScrollToFirstPositionObserver] scrolls when its data changes. */
enum class ScrollMode {
    SCROLL_TO_FIRST_POSITION,
    SCROLL_TO_LAST_POSITION
}
