package app.views

import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/** A chat notification row (a member joined, the name changed, ...): one centred line of text. */
class NotificationTextView(context: Context) : AppCompatTextView(context) {
    init {
        gravity = Gravity.CENTER
    }
}
