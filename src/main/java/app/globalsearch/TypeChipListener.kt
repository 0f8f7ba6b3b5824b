package app.globalsearch

import search.results.FooterItem

/** A "show all" footer picks its search type (GlobalSearchFragment). */
interface TypeChipListener {
    fun selectSearchType(type: FooterItem)
}
