package app.util

import android.content.Context
import android.widget.Toast

/** A short toast with the message (the content app screen's message events). */
fun Context.showToast(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
