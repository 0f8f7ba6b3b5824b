package com.bumptech.glide

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Checkbox
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.quaranix.geiger.engage.android.R
import sharetarget.SelectTargetViewModel

abstract class ShareScreens {
    companion object {

        /**
         * The recipients screen: the targets the search finds (the first page, searched at open), each checked or
         * unchecked with a tap; done goes back.
         */
        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        @Composable
        fun RecipientsScreen(viewModel: SelectTargetViewModel, imageLoader: () -> Any?, onBack: () -> Unit) {
            val labels = viewModel.uiState.collectAsState().value
            LaunchedEffect(viewModel) { viewModel.onItemSelected("") }
            Scaffold(
                topBar = { Text(labels.title) },
                bottomBar = { TextButton(onClick = onBack) { Text(stringResource(R.string.timeline_share_done)) } },
            ) {
                LazyColumn {
                    for (target in viewModel.selectedListView) item {
                        ListItem(
                            headlineContent = { Text(target.sender.displayName ?: "") },
                            leadingContent = { Checkbox(checked = target.checked, onCheckedChange = { viewModel.toggleSelection(target) }) },
                            modifier = Modifier.clickable { viewModel.toggleSelection(target) },
                        )
                    }
                }
            }
        }
    }
}
