package app.data.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * description has no default, so a payload without that key fails to decode, unlike the other
 * fields.
 */
@Serializable
data class EventItem(
    val id: String? = "",
    val name: String? = "",
    val description: String?,
    val imageUrls: ImageUrls? = null,
    val initials: String? = "",
    val defaultTitle: String? = ""
) : SearchItem() {
    /**
     * The serializer's constructor in the serialization plugin's form: bit n of [seen] tells that element n was read;
     * an element not read keeps its default.
     */
    constructor(
        seen: Int, id: String?, name: String?, description: String?, imageUrls: ImageUrls?, initials: String?,
        defaultTitle: String?, marker: Any?,
    ) : this(
        if (seen and 0x1 != 0) id else "", if (seen and 0x2 != 0) name else "", description,
        if (seen and 0x8 != 0) imageUrls else null, if (seen and 0x10 != 0) initials else "",
        if (seen and 0x20 != 0) defaultTitle else "",
    )

    companion object {
        fun serializer(): KSerializer<EventItem> = GlobalSearchDataEventItemSerializer
    }
}
