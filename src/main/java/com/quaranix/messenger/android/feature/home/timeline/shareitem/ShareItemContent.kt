package com.quaranix.messenger.android.feature.home.timeline.shareitem

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import kotlinx.coroutines.launch
import shareItem.shareItem

/** The share screen: the targets to check, the message, and cancel/share (the share answer lands in shareResult). */
@Composable
fun ShareItemContent(viewModel: ShareItemViewModel, onBackPress: () -> Unit) {
    val labels = viewModel.uiStateFlow3.collectAsState().value
    Column {
        Text(labels.shareSomething)
        for (item in viewModel.targetListView) {
            Row(Modifier.clickable { viewModel.toggleSelection(item) }) {
                Checkbox(checked = item.checked, onCheckedChange = { viewModel.toggleSelection(item) })
                Text(item.sender.displayName ?: "")
            }
        }
        TextField(value = viewModel.messageText.value, onValueChange = { viewModel.messageText.value = it }, placeholder = { Text(labels.messagePlaceHolder) })
        Row {
            TextButton(onClick = onBackPress) { Text(labels.shareCancel) }
            TextButton(onClick = { viewModel.launch { viewModel.shareItem() } }) { Text(labels.shareDone) }
        }
    }
}
