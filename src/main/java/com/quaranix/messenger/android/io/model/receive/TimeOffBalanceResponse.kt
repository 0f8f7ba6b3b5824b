package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass

/** Server model read and written by [TimeOffBalanceResponseJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class TimeOffBalanceResponse(
    val userId: String? = null,
    val balance: Double? = null,
    val used: Double? = null,
    val policyType: String? = null
)
