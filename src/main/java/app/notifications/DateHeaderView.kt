/*
 * Gray separator row whose text is set from outside. It fills the parent's width, wraps its
 * height, and inflates its binding into itself when constructed.
 */
package app.notifications

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.databinding.ViewGrayListSeparatorBinding

class DateHeaderView(
    context: Context
) : FrameLayout(context, null, 0, 0) {

    init {
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    val binding = ViewGrayListSeparatorBinding.inflate(LayoutInflater.from(context), this, true)

    fun setText(text: String) = binding.separatorText.setText(text)
}
