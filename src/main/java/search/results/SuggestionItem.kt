/*
 * Models a search suggestion that equals another, and hashes the same, exactly when their text
 * matches, case included.
 */
package search.results

class SuggestionItem(val text: String) : GlobalSearchEntityUiModel {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuggestionItem) return false

        if (text != other.text) return false

        return true
    }

    override fun hashCode(): Int {
        return text.hashCode()
    }

    override fun toString(): String {
        return "Suggestion(text=$text)"
    }
}
