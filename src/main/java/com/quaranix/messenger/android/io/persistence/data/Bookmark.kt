/*
 * Pairs a bookmarked URL with an optional title for Moshi JSON mapping.
 */
package com.quaranix.messenger.android.io.persistence.data

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Bookmark(val url: String, val title: String?)
