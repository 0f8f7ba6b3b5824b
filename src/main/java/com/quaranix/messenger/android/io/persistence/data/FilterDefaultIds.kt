/*
 * Defines one filter identifier, ALL, which @Keep preserves through shrinking.
 */
package com.quaranix.messenger.android.io.persistence.data

import androidx.annotation.Keep

@Keep
enum class FilterDefaultIds {
    ALL
}
