package app.data.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializable

/**
 * Missing optional fields take the defaults shown; context has none, so it is required.
 */
@Serializable
data class FileItem(
    val id: String,
    val name: String? = "",
    val folder: Boolean? = false,
    val defaultTitle: String? = "",
    val modifiedDate: Long? = 0L,
    val context: SearchDataContext?
) : SearchItem() {
    /**
     * The serializer's constructor in the serialization plugin's form: bit n of [seen] tells that element n was read;
     * an element not read keeps its default.
     */
    constructor(
        seen: Int, id: String?, name: String?, folder: Boolean?, defaultTitle: String?, modifiedDate: Long?,
        context: SearchDataContext?,
    ) : this(
        id ?: throw MissingFieldException("id", "FileItem"),
        if (seen and 0x2 != 0) name else "", if (seen and 0x4 != 0) folder else false,
        if (seen and 0x8 != 0) defaultTitle else "", if (seen and 0x10 != 0) modifiedDate else 0L, context,
    )

    companion object {
        fun serializer(): KSerializer<FileItem> = FileItemSerializer
    }
}
