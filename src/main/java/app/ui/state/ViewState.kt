package app.ui.state

/** What a list screen shows: its loading indicator, its empty state, or its rows (see StateUI). */
enum class ViewState {
    LOADING,
    EMPTY,
    FILLED,
}

/** The same states under the name the communities list gives them. */
typealias ListState = ViewState
