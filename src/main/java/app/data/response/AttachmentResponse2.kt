package app.data.response

import com.quaranix.messenger.android.io.model.receive.AttachmentStorage
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializable

/**
 * Only id is required. Absent text fields become "", absent numbers 0, and the rest null.
 */
@Serializable
data class AttachmentResponse(
    val id: String,
    val name: String? = "",
    val contentType: String? = "",
    val length: Long? = 0,
    val created: Long? = 0L,
    val modified: Long? = 0L,
    val downloadUrl: String? = "",
    val fileId: String? = null,
    val modelId: String? = null,
    val storage: AttachmentStorage? = null,
    val storageAvailable: Boolean? = null,
    val metadata: AttachmentMetadata2? = null
) {
    /**
     * The serializer's constructor in the serialization plugin's form: bit n of [seen] tells that element n was read;
     * an element not read keeps its default.
     */
    constructor(
        seen: Int, id: String?, name: String?, contentType: String?, length: Long?, created: Long?, modified: Long?,
        downloadUrl: String?, fileId: String?, modelId: String?, storage: AttachmentStorage?, storageAvailable: Boolean?,
        metadata: AttachmentMetadata2?,
    ) : this(
        id ?: throw MissingFieldException("id", "AttachmentResponse"), if (seen and 0x2 != 0) name else "",
        if (seen and 0x4 != 0) contentType else "", if (seen and 0x8 != 0) length else 0,
        if (seen and 0x10 != 0) created else 0L, if (seen and 0x20 != 0) modified else 0L,
        if (seen and 0x40 != 0) downloadUrl else "", fileId, modelId, storage, storageAvailable, metadata,
    )

    companion object {
        /** The element serializers the serialization plugin keeps for the serializer: the storage enum's at 9. */
        val childSerializers: Array<KSerializer<*>?> = arrayOfNulls<KSerializer<*>>(12).also {
            it[9] = jsonNamedEnumSerializer("AttachmentStorage", AttachmentStorage.entries.toTypedArray())
        }

        fun serializer(): KSerializer<AttachmentResponse> = AttachmentResponseSerializer
    }
}
