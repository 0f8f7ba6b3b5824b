package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass

/** Server model read and written by [AppPermissionResponseJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class AppPermissionResponse(
    val createPost: Boolean = false,
    val createArticle: Boolean = false,
    val publishArticle: Boolean = false,
    val comment: Boolean = false,
    val manage: Boolean = false
)
