/*
 * Holds one optional id string, read and written through SenderTargetParamsJsonAdapter.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SenderTargetParams(@Json(name = "id") val id: String?)
