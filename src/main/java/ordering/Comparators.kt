package ordering

import search.results.SearchType

/** Kind 9: global search's type chips in the types' order (SearchType ids), as the result groups are ordered. */
class Comparators(val kind: Int) : Comparator<SearchType> {
    override fun compare(a: SearchType, b: SearchType): Int = a.id.compareTo(b.id)
}
