/*
 * Holds one optional message string that Moshi reads from a JSON response.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class SharedDataResponse(
    val message: String?,
)
