/*
 * Describes one search filter, with a mutable selected flag, a group defaulting to CATEGORIES, and
 * timestamps defaulting to 0.
 */
package com.quaranix.messenger.android.io.persistence.data

import androidx.annotation.Keep
import com.quaranix.messenger.android.feature.search.SearchFilterGroup

@Keep
data class SearchFilter(
    val id: String,
    val created: Long = 0L,
    val modified: Long = 0L,
    val name: String,
    var selected: Boolean = false,
    val group: SearchFilterGroup = SearchFilterGroup.CATEGORIES,
)
