package com.quaranix.messenger.android.feature.events

import android.app.Activity
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** Window insets of an activity's content (EventDetailsActivity): setUp pads the content by the system bars' insets. */
class WindowInsetsHelper(private val activity: Activity) {
    fun setUp() {
        ViewCompat.setOnApplyWindowInsetsListener(activity.findViewById<View>(android.R.id.content)) { view, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
            insets
        }
    }
}

fun Activity.windowInsetsHelper() = WindowInsetsHelper(this)
