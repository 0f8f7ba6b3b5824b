package app.news

/** How a tap on an app row expands its widget (NewsFragment's click handling). */
enum class AppExpansionBehaviour { EXPANDED_PER_WIDGET, EXPANDED_GLOBALLY, EXPANDED_ONCE }
