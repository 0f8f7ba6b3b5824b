/*
 * Shows the text of the message being replied to and reports a close click through a replaceable
 * handler.
 */
package com.quaranix.messenger.android.feature.channel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.viewbinding.ViewBindingCache
import app.databinding.ReplyingToMessageViewContentBinding
import com.quaranix.geiger.engage.android.R

/**
 * LinearLayout that shows the message being replied to.
 */
class ReplyingToMessageView @Suppress("UNUSED_PARAMETER") constructor(
        context: Context,
        set: AttributeSet?,
) : LinearLayout(context, set, 0, 0),
        View.OnClickListener {

    // the binding is created through its generated static inflate method
    val binding: ReplyingToMessageViewContentBinding = run {
        // The inflate method is resolved by reflection and called statically; the three-parameter
        // form is told to attach to this layout.
        val inflater = LayoutInflater.from(getContext())
        val inflateMethod = ViewBindingCache.getInflateMethod(ReplyingToMessageViewContentBinding::class.java)
        val inflated = if (inflateMethod.parameterTypes.size == 3) {
            inflateMethod.invoke(null, inflater, this, true)
        } else {
            inflateMethod.invoke(null, inflater, this)
        }
        inflated as ReplyingToMessageViewContentBinding
    }

    /**
     * Defaults to a no-op, so a click does nothing until the host assigns a handler.
     */
    var removeReplyingToMessageClickHandler: () -> Any = {}

    init {
        binding.closeButton.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // The handler runs only when the clicked view's id is removeReplyButton; other ids are
        // ignored.
        when (v?.id) {
            R.id.removeReplyButton -> {
                removeReplyingToMessageClickHandler()
            }
        }
    }

    fun setReplyingToText(message: String) {
        // Replaces the shown text directly; nothing else is stored.
        binding.contentText.text = message
    }
}
