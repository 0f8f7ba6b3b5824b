package am

import app.data.response.LinkPreviewResponse2 as LinkPreviewResponse
import app.data.response.VideoPreviewResponse2 as VideoPreviewResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both lists default to empty rather than null, yet still accept null explicitly.
 */
@Serializable
@SerialName("com.haiilo.mobile.shared.data.model.request.WebPreviewsRequest")
data class WebPreviewsRequest(
    val videoPreviews: List<VideoPreviewResponse>? = emptyList(),
    val linkPreviews: List<LinkPreviewResponse>? = emptyList()
) {
    /**
     * Link-only previews: videoPreviews is always an empty list here.
     */
    constructor(linkPreviews: List<LinkPreviewResponse>?) : this(emptyList(), linkPreviews)

    companion object {
        /** The form FeedRepository calls: the previews named by their urls, as link previews. */
        operator fun invoke(previews: List<String>) = WebPreviewsRequest(previews.map { LinkPreviewResponse(url = it) })
    }
}
