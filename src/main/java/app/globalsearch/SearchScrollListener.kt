package app.globalsearch

/** Shows or hides the search type row (GlobalSearchFragment). */
interface SearchScrollListener {
    fun setScrollVisible(show: Boolean)
}
