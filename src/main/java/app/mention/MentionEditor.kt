package app.mention

import android.view.View
import android.widget.EditText
import android.widget.PopupWindow

/**
 * A text input with its suggestion popup: [anchor] is the view the popup is shown at, [isSuppressed] holds back new
 * queries while the text is rewritten.
 */
class MentionEditor(val input: EditText, val popup: MentionPopup) {
    var anchor: View? = null
    var isSuppressed = false

    fun isActive() = popup.window.isShowing
}

/** The suggestion popup window and the view it is anchored to. */
class MentionPopup(val window: PopupWindow) {
    var anchor: View? = null
}
