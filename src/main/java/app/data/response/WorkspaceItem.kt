package app.data.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Every field but id has a default, so a response may leave them out and still decode.
 */
@Serializable
data class WorkspaceItem(
    val id: String,
    val name: String? = "",
    val imageUrls: ImageUrls? = null,
    val target: SearchDataTarget? = null,
    val initials: String? = "",
    val defaultTitle: String? = "",
) : SearchItem() {
    /**
     * The serializer's constructor in the serialization plugin's form: bit n of [seen] tells that element n was read;
     * an element not read keeps its default.
     */
    constructor(
        seen: Int, id: String, name: String?, imageUrls: ImageUrls?, target: SearchDataTarget?, initials: String?,
        defaultTitle: String?,
    ) : this(
        id, if (seen and 0x2 != 0) name else "", if (seen and 0x4 != 0) imageUrls else null,
        if (seen and 0x8 != 0) target else null, if (seen and 0x10 != 0) initials else "",
        if (seen and 0x20 != 0) defaultTitle else "",
    )

    companion object {
        fun serializer(): KSerializer<WorkspaceItem> = WorkspaceItemSerializer
    }
}
