/*
 * Serializable optional image width, height and orientation; each field missing from input decodes
 * to null.
 */
package app.data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.haiilo.mobile.shared.data.model.response.ImageMetaData")
data class ImageMetaData2(
    val width: Int? = null,
    val height: Int? = null,
    val orientation: Int? = null
)
