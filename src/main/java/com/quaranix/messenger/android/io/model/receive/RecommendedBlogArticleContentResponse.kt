package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass

/** Server model read and written by [RecommendedBlogArticleContentResponseJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class RecommendedBlogArticleContentResponse(
    val content: List<LatestBlogArticleResponse> = emptyList()
)
