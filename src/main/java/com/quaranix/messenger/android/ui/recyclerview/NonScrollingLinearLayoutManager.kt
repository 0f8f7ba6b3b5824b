package com.quaranix.messenger.android.ui.recyclerview

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * A vertical list that does not scroll by itself: nested in a scrolling list (comments under a
 * post, poll options, media rows), it lays out all its rows and leaves scrolling to the outer list.
 */
class NonScrollingLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    override fun canScrollVertically(): Boolean = false
}
