package app.activity

/** Where a documents folder refresh stands: a fetch running, or finished. */
enum class LoadState {
    LOADING,
    DONE
}
