/*
 * A serializable pair of nullable image URLs. EMPTY is a shared instance in which both URLs are
 * null.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
@Keep
data class ImageUrls(
    val cover: String?,
    val avatar: String?
) : Serializable {
    companion object {
        val EMPTY = ImageUrls(null, null)
    }
}
