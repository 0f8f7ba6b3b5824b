@file:JvmName("ChatFragment")

package app.views

import android.view.View
import com.quaranix.geiger.engage.android.R

/** The send button's background (InputBoxAction, ChatBoxAction): a plain circle; its colour is the tint the send-state animation sets. */
fun getSendBackground(view: View): Int = R.drawable.drawable_circle_white_background
