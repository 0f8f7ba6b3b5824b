package com.quaranix.messenger.android.io.model.receive

/** One entry of the server's feature list ([FeaturesResponse]): whether it is available, and its states. */
data class FeaturesResponseData(
    val available: Boolean? = null,
    val states: States? = null
) {
    /** The analytics feature's states: analytics switched on, and licensed. */
    data class States(
        val analytics: Boolean? = null,
        val license: Boolean? = null
    )
}
