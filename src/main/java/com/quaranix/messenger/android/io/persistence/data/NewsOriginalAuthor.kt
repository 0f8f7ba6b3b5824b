/*
 * Optional author id, slug and display name, serializable and with a generated Moshi adapter.
 */
package com.quaranix.messenger.android.io.persistence.data

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
@Keep
data class NewsOriginalAuthor(
	val id: String?,
	val slug: String?,
	val displayName: String?,
) : Serializable
