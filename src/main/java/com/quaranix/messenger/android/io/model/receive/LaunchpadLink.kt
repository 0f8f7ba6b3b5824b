/*
 * Models one launchpad link as received in JSON, mapping the name and id keys onto linkName and
 * linkId and deriving iconUrl from icon and imageUrl. Every property except linkId has a default,
 * and the generated adapter relies on these defaults when keys are missing.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class LaunchpadLink(
        val url: String? = null,
        @Json(name = "name")
        val linkName: String? = null,
        @Json(name = "id")
        val linkId: String?,
        val ownerId: String? = null,
        val modified: Long? = null,
        val imageUrl: String? = null,
        val icon: LinkIcon? = null,
        val favorite: Boolean? = false,
        val categoryName: String? = null
) : Serializable {

    /**
     * When an icon object is present, the URL is a relative path built from linkId; for example,
     * linkId 42 gives /web/launchpad/links/42/icon. Without an icon it falls back to imageUrl,
     * which may be null.
     */
    val iconUrl: String?
        get() {
            if (icon != null) {
                val iconUrl = "/web/launchpad/links/$linkId/icon"
                if (iconUrl != null) return iconUrl
            }
            return imageUrl
        }

    companion object {
        /**
         * Shared placeholder instance; because equals compares values, any link with the same nine
         * field values is equal to it.
         */
        val NULL_OBJECT = LaunchpadLink("", "", "", "", 0, null, LinkIcon("", "", ""), false, "")
    }

    /**
     * Compares all nine constructor properties, matching hashCode below so that equal links hash
     * alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LaunchpadLink) return false

        if (url != other.url) return false
        if (linkName != other.linkName) return false
        if (linkId != other.linkId) return false
        if (ownerId != other.ownerId) return false
        if (modified != other.modified) return false
        if (imageUrl != other.imageUrl) return false
        if (icon != other.icon) return false
        if (favorite != other.favorite) return false
        if (categoryName != other.categoryName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = url?.hashCode() ?: 0
        result = 31 * result + (linkName?.hashCode() ?: 0)
        result = 31 * result + (linkId?.hashCode() ?: 0)
        result = 31 * result + (ownerId?.hashCode() ?: 0)
        result = 31 * result + (modified?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (favorite?.hashCode() ?: 0)
        result = 31 * result + (categoryName?.hashCode() ?: 0)
        return result
    }

    /**
     * Labels linkName and linkId by their JSON names, name and id.
     */
    override fun toString(): String {
        return "LaunchpadLink(url=$url, name=$linkName, id=$linkId, ownerId=$ownerId, modified=$modified, imageUrl=$imageUrl, icon=$icon, favorite=$favorite, categoryName=$categoryName)"
    }
}
