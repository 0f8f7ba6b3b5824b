package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass

/** Server model read and written by [HeroTeaserResponseJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class HeroTeaserResponse(
    val topic: HeroTeaser? = null
)
