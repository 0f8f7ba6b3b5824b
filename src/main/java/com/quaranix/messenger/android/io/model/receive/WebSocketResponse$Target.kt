package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Both fields are non-null with no default, so Moshi fails if either is missing.
 */
@Keep
@JsonClass(generateAdapter = true)
data class `WebSocketResponse$Target`(val id: String, val typeName: String) {
    override fun toString(): String = "Target(id=$id, typeName=$typeName)"
}
