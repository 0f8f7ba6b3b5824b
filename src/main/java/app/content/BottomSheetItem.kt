package app.content

import com.quaranix.messenger.android.io.model.EventStatus

/**
 * One choice in a bottom sheet; icon is an Int such as a resource id.
 */
data class BottomSheetItem(
    val title: String,
    val type: EventStatus,
    val icon: Int
)
