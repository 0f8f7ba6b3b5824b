/*
 * Device registration payload holding a name and a token. appType defaults to "MESSENGER" when
 * omitted.
 */
package com.quaranix.messenger.android.io.model.send

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class RegisterDeviceRequest(
    val name: String,
    val token: String,
    val appType: String = "MESSENGER",
)
