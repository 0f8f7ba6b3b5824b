package model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The data of a timeline post being created (FeedRepository): its text, the ids of its images and,
 * for a praise post, the praise. Written from its callers; the response side reads TimelineData.
 */
@Serializable
data class ShareData(@SerialName("message") val text: String, val image: List<String>? = null, val praise: KudosData? = null,
    val options: List<String>? = null)
