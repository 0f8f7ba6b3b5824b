/*
 * Carries the video and link previews of a timeline post request; each list may be null and
 * defaults to empty.
 */
package am

import app.data.response.LinkPreviewResponse2
import app.data.response.VideoPreviewResponse2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.haiilo.mobile.shared.data.model.request.WebPreviewsRequest")
data class WebPreviewsRequest(
    val videoPreviews: List<VideoPreviewResponse2>? = emptyList(),
    val linkPreviews: List<LinkPreviewResponse2>? = emptyList()
) {
    /**
     * Link-only form: videoPreviews becomes an empty list, and linkPreviews is kept as given, even
     * when it is null.
     */
    constructor(linkPreviews: List<LinkPreviewResponse2>?) : this(emptyList(), linkPreviews)

    companion object {
        /** The form FeedRepository calls: the previews named by their urls, as link previews. */
        operator fun invoke(previews: List<String>) = WebPreviewsRequest(previews.map { LinkPreviewResponse2(url = it) })
    }
}
