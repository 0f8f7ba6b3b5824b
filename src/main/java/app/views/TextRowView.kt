/*
 * Row view whose text setter pushes each value into the bound text view; binding must be assigned
 * before text is set.
 */
package app.views

import android.content.Context
import android.widget.RelativeLayout
import app.databinding.NotificationMessageBinding

class TextRowView(context: Context) : RelativeLayout(context) {
    lateinit var binding: NotificationMessageBinding

    var text: CharSequence? = null
        set(message) {
            binding.textView.apply {
                setText(message)
            }
            field = message
        }
}
