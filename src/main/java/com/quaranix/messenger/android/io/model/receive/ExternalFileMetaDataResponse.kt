/*
 * Carries the optional webViewLink of an external file, read from JSON.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ExternalFileMetaDataResponse(val webViewLink: String?)
