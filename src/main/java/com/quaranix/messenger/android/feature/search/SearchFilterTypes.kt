/*
 * Pairs a COMMUNITY and a PAGE entry with fixed string values, kept under @Keep.
 */
package com.quaranix.messenger.android.feature.search

import androidx.annotation.Keep

@Keep
enum class SearchFilterTypes(val value: String) {
    COMMUNITY("workspace-categories"),
    PAGE("page-categories")
}
