package app.ui.common

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A Material button labelled [text] (the report screen's send button). */
@Composable
fun Button(text: String, enabled: Boolean, onClick: () -> Unit, modifier: Modifier) =
    androidx.compose.material.Button(onClick = onClick, modifier = modifier, enabled = enabled) { Text(text) }
