/*
 * Frame layout that inflates a date-header binding into itself and copies each value assigned to
 * text into the binding's date text view.
 */
package app.views

import android.view.LayoutInflater
import android.widget.FrameLayout
import app.channel.ui.ChannelActivity
import app.databinding.ViewMessageDateHeaderBinding

class ChatInputLayout(context: ChannelActivity) : FrameLayout(context, null, 0, 0) {
    val binding: ViewMessageDateHeaderBinding = ViewMessageDateHeaderBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    var text: String = ""
        set(value) {
            binding.dateText.setText(value)
            field = value
        }
}
