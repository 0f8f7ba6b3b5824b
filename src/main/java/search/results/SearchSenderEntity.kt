/*
 * Models a sender search result as a value over its five strings, with guid taken from idOrSlug
 * alone.
 */
package search.results

class SearchSenderEntity(
    val name: String,
    val avatarUrl: String,
    val displayNameInitials: String,
    val senderType: String,
    val idOrSlug: String,
) : GlobalSearchEntityUiModel {
    /** The result's identity for the list's diffing. */
    val guid: String get() = idOrSlug

    /**
     * A changed name, avatar or initials makes two results with the same guid unequal, because
     * every field is compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchSenderEntity) return false

        if (name != other.name) return false
        if (avatarUrl != other.avatarUrl) return false
        if (displayNameInitials != other.displayNameInitials) return false
        if (senderType != other.senderType) return false
        if (idOrSlug != other.idOrSlug) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash follows constructor order over non-null Strings, so each field always
        // contributes its own hash.
        var result = name.hashCode()
        result = 31 * result + avatarUrl.hashCode()
        result = 31 * result + displayNameInitials.hashCode()
        result = 31 * result + senderType.hashCode()
        result = 31 * result + idOrSlug.hashCode()
        return result
    }

    override fun toString(): String {
        return "SearchSenderEntity(name=$name, avatarUrl=$avatarUrl, displayNameInitials=$displayNameInitials, " +
                "senderType=$senderType, idOrSlug=$idOrSlug)"
    }
}
