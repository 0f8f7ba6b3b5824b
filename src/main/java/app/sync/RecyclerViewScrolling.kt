package app.sync

import androidx.recyclerview.widget.RecyclerView

/** True while the list is being dragged or is still settling. */
fun RecyclerView.isCurrentlyScrolling(): Boolean = scrollState != RecyclerView.SCROLL_STATE_IDLE
