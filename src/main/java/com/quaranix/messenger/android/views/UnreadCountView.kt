package com.quaranix.messenger.android.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/**
 * Badge with the number of unread messages on the scroll-to-unread button: hidden at 0, capped at
 * "99+".
 */
class UnreadCountView(context: Context, attributeSet: AttributeSet?) : AppCompatTextView(context, attributeSet) {
    var count: Int = 0
        set(value) {
            field = value
            text = if (value > MAX_SHOWN) "$MAX_SHOWN+" else value.toString()
            visibility = if (value > 0) View.VISIBLE else View.GONE
        }

    init {
        count = 0
    }

    companion object {
        const val MAX_SHOWN = 99
    }
}
