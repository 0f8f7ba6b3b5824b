package ui

import android.widget.EditText
import androidx.core.view.OnReceiveContentListener
import androidx.core.view.ViewCompat

/** Lets [editText] take images (keyboard, paste) through [listener]; [onInserted] runs after each insert. */
fun attachImageToEditText(editText: EditText, listener: OnReceiveContentListener, onInserted: () -> Unit) {
    ViewCompat.setOnReceiveContentListener(editText, arrayOf("image/*")) { view, payload ->
        listener.onReceiveContent(view, payload).also { onInserted() }
    }
}
