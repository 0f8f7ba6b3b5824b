package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass

/** Server model read and written by [SenderTargetJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class SenderTarget(
    val name: String? = null,
    val params: SenderTargetParams? = null
)
