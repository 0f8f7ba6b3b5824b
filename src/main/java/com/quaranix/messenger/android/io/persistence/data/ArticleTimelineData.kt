/*
 * Holds one article entry of a timeline: id, typeName, created and sender are required, while
 * target, app, teaser text and images, publish date and subscription info may be null, the last
 * defaulting to null when omitted.
 */
package com.quaranix.messenger.android.io.persistence.data

import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import com.quaranix.messenger.android.io.model.receive.SubscriptionInfoResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleTimelineData(
    val id: String,
    val typeName: String,
    val title: String?,
    val created: Long,
    val articleTarget: ArticleTarget?,

    val app: AppTimelineData?,

    val teaserText: String?,
    val teaserImage: TeaserImage?,
    val teaserImageWide: TeaserImage?,

    val publishDate: Long?,

    val sender: SenderItemResponse,

    val subscriptionInfo: SubscriptionInfoResponse? = null
) {
    /** The app the article belongs to (the shared-wiki card's name). */
    val appTimeline get() = app
}
