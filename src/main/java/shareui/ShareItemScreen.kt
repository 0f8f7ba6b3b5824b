package shareui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material3.ListItem
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.api.NotificationError
import app.api.PayloadEvent
import com.quaranix.messenger.android.feature.home.timeline.shareitem.ShareItemViewModel

/**
 * The share form: "choose where to share" (opens the recipients screen), the recipients checked there, the message,
 * and cancel/share; once shared it says so and closes, a failed share is told.
 */
@Composable
fun ShareItemScreen(viewModel: ShareItemViewModel, onClose: () -> Unit, onShare: () -> Unit, onSelectTarget: () -> Unit) {
    val labels = viewModel.uiStateFlow3.collectAsState().value
    val context = LocalContext.current
    val result = viewModel.shareResult.collectAsState().value
    LaunchedEffect(result) {
        when (result) {
            is PayloadEvent -> { Toast.makeText(context, labels.successMessage, Toast.LENGTH_SHORT).show(); onClose() }
            is NotificationError -> Toast.makeText(context, labels.failedMessage, Toast.LENGTH_SHORT).show()
            else -> Unit
        }
    }
    Scaffold(
        topBar = { Text(labels.shareSomething) },
        bottomBar = {
            LazyRow {
                item { TextButton(onClick = onClose) { Text(labels.shareCancel) } }
                item { TextButton(onClick = onShare) { Text(labels.shareDone) } }
            }
        },
    ) {
        LazyColumn {
            item { ListItem(headlineContent = { Text(labels.selectTarget) }, modifier = Modifier.clickable(onClick = onSelectTarget)) }
            for (target in viewModel.shareTargets) item {
                ListItem(headlineContent = { Text(target.sender.displayName ?: "") })
            }
            item {
                TextField(value = viewModel.messageText.value, onValueChange = { viewModel.messageText.value = it },
                    placeholder = { Text(labels.messagePlaceHolder) })
            }
        }
    }
}
