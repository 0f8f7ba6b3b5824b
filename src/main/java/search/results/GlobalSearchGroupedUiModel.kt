/*
 * Groups the search results of one type with a count and compares groups by value over all three
 * fields, including the result list element by element.
 */
package search.results

class GlobalSearchGroupedUiModel(
    val globalSearchResultType: SearchType?,
    val count: Int,
    val result: List<Any>?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GlobalSearchGroupedUiModel) return false

        if (globalSearchResultType != other.globalSearchResultType) return false
        if (count != other.count) return false
        if (result != other.result) return false

        return true
    }

    override fun hashCode(): Int {
        // A null type or a null result hashes as 0; for example, a null type, count 3 and a null
        // result give 31 × (31 × 0 + 3) + 0 = 93.
        var result = globalSearchResultType?.hashCode() ?: 0
        result = 31 * result + count.hashCode()
        result = 31 * result + (this.result?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GlobalSearchGroupedUiModel(globalSearchResultType=$globalSearchResultType, count=$count, " +
                "result=$result)"
    }
}
