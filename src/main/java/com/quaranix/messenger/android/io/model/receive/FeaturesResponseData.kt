package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass

/** One entry of the server's feature list ([FeaturesResponse]): whether it is available, and its states. */
@JsonClass(generateAdapter = true)
data class FeaturesResponseData(
    val available: Boolean? = null,
    val states: States? = null
) {
    /** The analytics feature's states: analytics switched on, and licensed. */
    @JsonClass(generateAdapter = true)
    data class States(
        val analytics: Boolean? = null,
        val license: Boolean? = null
    )
}
