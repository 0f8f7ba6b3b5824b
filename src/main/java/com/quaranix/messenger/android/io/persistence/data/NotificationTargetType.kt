/*
 * Notification target kinds, each carrying its hyphenated wire string in value.
 */
package com.quaranix.messenger.android.io.persistence.data

import androidx.annotation.Keep

@Keep
enum class NotificationTargetType(val value: String) {
    LIST_ENTRY("list-entry")
}
