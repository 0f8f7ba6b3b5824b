package com.quaranix.messenger.android.feature.home.timeline.shareitem

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Checkbox
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import kotlinx.coroutines.launch
import shareItem.shareItem

/**
 * The share screen: the recipients the search finds (the first page, searched at open) to check, the message, and
 * cancel/share (with nobody checked nothing is sent; the share answer lands in shareResult).
 */
@Composable
fun ShareItemContent(viewModel: ShareItemViewModel, onBackPress: () -> Unit) {
    val labels = viewModel.uiStateFlow3.collectAsState().value
    LaunchedEffect(viewModel) { viewModel.onItemSelected("") }
    Scaffold(
        topBar = { Text(labels.shareSomething) },
        bottomBar = {
            LazyRow {
                item { TextButton(onClick = onBackPress) { Text(labels.shareCancel) } }
                item { TextButton(onClick = { if (viewModel.targetListView.any { it.checked }) viewModel.launch { viewModel.shareItem() } }) { Text(labels.shareDone) } }
            }
        },
    ) {
        LazyColumn {
            for (target in viewModel.selectedListView) item {
                ListItem(
                    headlineContent = { Text(target.sender.displayName ?: "") },
                    leadingContent = { Checkbox(checked = target.checked, onCheckedChange = { viewModel.toggleSelection(target) }) },
                    modifier = Modifier.clickable { viewModel.toggleSelection(target) },
                )
            }
            item {
                TextField(value = viewModel.messageText.value, onValueChange = { viewModel.messageText.value = it },
                    placeholder = { Text(labels.messagePlaceHolder) })
            }
        }
    }
}
