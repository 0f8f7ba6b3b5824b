/*
 * Holds one sort order read from JSON; all six fields are required, so missing or null keys fail
 * parsing.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
public data class SortEntity(
    public val direction: String,
    public val property: String,
    public val ignoreCase: Boolean,
    public val nullHandling: String,
    public val ascending: Boolean,
    public val descending: Boolean,
)
