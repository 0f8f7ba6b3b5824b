package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass

/** Server model read and written by [CommentTargetResponseJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class CommentTargetResponse(
    val id: String = "",
    val typeName: TargetTypeEnum
)
