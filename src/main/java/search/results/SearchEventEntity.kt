/*
 * Models an event search result as a value over its six strings, with guid taken from idOrSlug
 * alone.
 */
package search.results

class SearchEventEntity(
    val name: String,
    val avatarUrl: String,
    val displayNameInitials: String,
    val senderType: String,
    val idOrSlug: String,
    val time: String,
) : GlobalSearchEntityUiModel {
    /** The result's identity for the list's diffing. */
    val guid: String get() = idOrSlug

    /**
     * Every field takes part, including the display-only avatarUrl, initials and time text, so two
     * results with the same guid but a different time string are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchEventEntity) return false

        if (name != other.name) return false
        if (avatarUrl != other.avatarUrl) return false
        if (displayNameInitials != other.displayNameInitials) return false
        if (senderType != other.senderType) return false
        if (idOrSlug != other.idOrSlug) return false
        if (time != other.time) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash follows constructor order, and all fields are non-null Strings, so no null
        // handling is needed.
        var result = name.hashCode()
        result = 31 * result + avatarUrl.hashCode()
        result = 31 * result + displayNameInitials.hashCode()
        result = 31 * result + senderType.hashCode()
        result = 31 * result + idOrSlug.hashCode()
        result = 31 * result + time.hashCode()
        return result
    }

    override fun toString(): String {
        return "SearchEventEntity(name=$name, avatarUrl=$avatarUrl, displayNameInitials=$displayNameInitials, " +
                "senderType=$senderType, idOrSlug=$idOrSlug, time=$time)"
    }
}
