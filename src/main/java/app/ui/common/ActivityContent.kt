package app.ui.common

import androidx.activity.ComponentActivity

/**
 * setContent for a screen whose content is written in the compiled form (no Compose plugin): the content reads
 * the composition's composer from ComposeCalls.composer().
 */
fun ComponentActivity.setContent(content: () -> Unit) = ComposeCalls.setActivityContent(this, content)
