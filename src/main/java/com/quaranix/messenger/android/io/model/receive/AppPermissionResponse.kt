package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass

/** Server model read and written by [AppPermissionResponseJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class AppPermissionResponse(
    val createPost: Boolean? = null,
    val createArticle: Boolean? = null,
    val publishArticle: Boolean? = null,
    val comment: Boolean? = null,
    val manage: Boolean? = null
)
