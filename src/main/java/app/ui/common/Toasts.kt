package app.ui.common

import android.content.Context
import android.widget.Toast

/** A short toast with the string resource (the report screen's confirmation). */
fun Context.showToast(message: Int) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
