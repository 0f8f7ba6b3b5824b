package com.quaranix.messenger.android.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.view.ViewGroup
import app.databinding.ScrollToUnreadMessageViewBinding

/**
 * Unread-message button whose count is passed through to the inner count view.
 */
class ScrollToUnreadMessageView(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet) {
    // Looks up the binding's inflate method; attaches to this view when it takes a parent flag
    val binding: ScrollToUnreadMessageViewBinding = run {
        val inflater = LayoutInflater.from(context)
        val method = ScrollToUnreadMessageViewBinding::class.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        // Calls the inflate variant with the attach flag when it exists, otherwise the
        // two-argument variant.
        if (method.parameterTypes.size == 3) {
            method.invoke(null, inflater, this, true) as ScrollToUnreadMessageViewBinding
        } else {
            method.invoke(null, inflater, this) as ScrollToUnreadMessageViewBinding
        }
    }

    /**
     * No local copy is kept; reads and writes go straight to the child view.
     */
    var count: Int
    get() = binding.unreadCountView.count
    set(value) { binding.unreadCountView.count = value }
}
