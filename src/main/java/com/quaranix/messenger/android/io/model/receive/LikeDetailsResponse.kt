/*
 * Holds three required strings, gets a Moshi-generated JSON adapter, and is Java-serializable.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
@Keep
data class LikeDetailsResponse(val id: String, val slug: String, val displayName: String) :
    Serializable
