package ui

import android.view.View

/** Sets one click action on each of [views]. */
fun click(action: () -> Unit, vararg views: View) = views.forEach { view -> view.setOnClickListener { action() } }
