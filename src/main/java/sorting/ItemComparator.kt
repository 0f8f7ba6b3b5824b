package sorting

import search.results.GlobalSearchGroupedUiModel

/** Kind 10: global search's result groups in their types' order (SearchType ids); a group with no type last. */
class ItemComparator(val kind: Int) : Comparator<GlobalSearchGroupedUiModel> {
    override fun compare(a: GlobalSearchGroupedUiModel, b: GlobalSearchGroupedUiModel): Int =
        (a.globalSearchResultType?.id ?: Int.MAX_VALUE).compareTo(b.globalSearchResultType?.id ?: Int.MAX_VALUE)
}
