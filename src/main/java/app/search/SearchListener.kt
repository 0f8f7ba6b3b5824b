package app.search

/** The search screen's host (SearchActivity): the filter list reports applied filters. */
interface SearchListener {
    fun applyFilter()
}
