package app.views

/** What a list screen shows: its progress bar while loading, the list, or its empty view. */
enum class LoadingState {
    LOADING,
    NORMAL,
    EMPTY_STATE
}
