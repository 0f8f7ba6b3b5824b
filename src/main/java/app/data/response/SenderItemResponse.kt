package app.data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.haiilo.mobile.shared.data.model.response.SenderItemResponse")
data class SenderItemResponse2(
    val id: String,
    val slug: String,
    val created: Long,
    val modified: Long,
    val displayName: String? = null,
    val displayNameInitials: String? = null,
    val color: String? = null,
    val `public`: Boolean,
    @Serializable(with = ImageUrlsSerializer::class) val imageUrls: ImageUrls,
    val typeName: String? = null,
    val externalWorkspaceMember: Boolean? = null
) {
    /** An empty sender (no id, slug or dates) with the given images: the default timeline response's author. */
    constructor(imageUrls: ImageUrls, `public`: Boolean) : this("", "", 0L, 0L, `public` = `public`, imageUrls = imageUrls)
}
