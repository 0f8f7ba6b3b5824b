/*
 * Pairs a label and an icon resource with an event status.
 */
package app.content

import com.quaranix.messenger.android.io.model.EventStatus

data class BottomSheetItem(
    @JvmField val label: String,
    @JvmField val item: EventStatus,
    @JvmField val iconRes: Int
)
