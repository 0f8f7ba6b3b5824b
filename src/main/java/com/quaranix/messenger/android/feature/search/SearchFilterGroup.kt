/*
 * Three filter group kinds, kept by @Keep from shrinking and renaming.
 */
package com.quaranix.messenger.android.feature.search

import androidx.annotation.Keep

@Keep
enum class SearchFilterGroup { CATEGORIES, STATUS, MEMBERSHIP }
