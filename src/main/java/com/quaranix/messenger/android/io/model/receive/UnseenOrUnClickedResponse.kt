package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass

/** Server model read and written by [UnseenOrUnClickedResponseJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class UnseenOrUnClickedResponse(
    val ACTIVITY: Long? = null,
    val DISCUSSION: Long? = null,
    val _total: Long? = null,
    val newComment: Int? = null,
    val userMention: Int? = null,
    val userFollow: Int? = null,
    val blogArticle: Int? = null
)
