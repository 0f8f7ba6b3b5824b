/*
 * Holds the optional image metadata of one attachment; if the image key is missing, it decodes as
 * null.
 */
package app.data.response

import kotlinx.serialization.Serializable

@Serializable
data class AttachmentMetadata2(
    val image: ImageMetaData2? = null
) {
    companion object
}
