/*
 * Models the show-all footer of one search type's result group.
 */
package search.results

import com.quaranix.geiger.engage.android.R

class FooterItem(val searchType: SearchType) : GlobalSearchEntityUiModel {
    val type: SearchType get() = searchType

    /**
     * The label is always the same string resource, so equality and hash effectively vary only
     * with searchType, and two footers for the same type are equal.
     */
    val labelResource: Int
        get() = R.string.global_search_show_all_button

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FooterItem) return false

        if (labelResource != other.labelResource) return false
        if (searchType != other.searchType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = labelResource
        result = 31 * result + searchType.hashCode()
        return result
    }

    override fun toString(): String {
        return "Footer(labelResource=$labelResource, searchType=$searchType)"
    }
}
