/*
 * Immutable data holder for five nullable JSON fields, which its paired Moshi adapter decodes and
 * encodes.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class MaintenanceResponse(
    val type: String?,
    val id: String?,
    val headline: String?,
    val message: String?,
    val active: Boolean?
) {
    companion object {
        /**
         * Shared default instance with active set to false.
         */
        @JvmField
        val EMPTY = MaintenanceResponse("", "", "", "", false)
    }
}
