package app.ui.kudos

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.Checkbox
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.RadioButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.api.TranslationsRepository
import app.attachments.LinkClickHandler
import app.core.BaseUrlResolver
import app.news.FeedType
import app.state.InputState
import app.timeline2.TimelinePostActionListener
import app.ui.bindings.CreatePollOrKudosUiModel
import app.ui.bindings.CreatePollScreenContent
import app.ui.bindings.PollOptionsValidator
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.home.kudos.CreatePollOrKudosViewModel
import image.CoilImageLoader
import io.noties.markwon.Markwon
import model2.ErrorResult
import model2.LoadingState
import model2.Result
import model2.SuccessResult
import timeline.TimelineCreateType

/*
 * The create poll or kudos screen's parts in the call form of the first commit's CreatePollNavHost and
 * CreatePollScreenContent (their Composer and changed flags passed last); written from those callers.
 */

/** Runs [content] in the caller's composition. */
@Suppress("UNCHECKED_CAST")
private fun show(composer: Composer, content: @Composable () -> Unit) = (content as (Composer, Int) -> Unit)(composer, 0)

/**
 * The screen: its title, the post button (enabled once the poll has its question and two options, or the kudos its
 * message and a colleague) and CreatePollScreenContent's sections.
 */
@Suppress("UNUSED_PARAMETER")
fun CreatePollOrKudosScreen(
    viewModel: CreatePollOrKudosViewModel, imageLoader: CoilImageLoader, urlFormatter: BaseUrlResolver,
    picker: TimelinePostActionListener, linkHandler: LinkClickHandler, markwon: Markwon,
    translationsRepository: TranslationsRepository, contentState: InputState, enabled: Boolean, submitState: Result,
    submitKudos: (String, String, List<*>, List<*>) -> Unit, submitPoll: (String, List<*>, List<*>) -> Unit,
    action: () -> Unit, composer: Composer, changed: Int, defaults: Int,
) = show(composer) {
    val context = LocalContext.current
    val kudos = viewModel.timelineCreateType == TimelineCreateType.KUDOS
    val ui = viewModel.uiStateFlow.collectAsState().value
    val optionsState = remember { mutableStateOf(ui) }.also { it.value = ui }
    val onlyMembers = remember { mutableStateOf(viewModel.feedType == FeedType.PAGE_TIMELINE || viewModel.feedType == FeedType.COMMUNITY_TIMELINE) }
    val recipients = remember { mutableStateOf(mutableListOf<String>()) }
    val enabledState = remember { mutableStateOf(enabled) }
    val message = viewModel.messageText.value
    val canSend = submitState !is LoadingState && message.isNotBlank() &&
        if (kudos) viewModel.targetListView.any { it.checked } else PollOptionsValidator(viewModel, 0).invoke() == true
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(if (kudos) ui.titleKudos else ui.titlePoll) },
                navigationIcon = { IconButton(onClick = { (context as Activity).finish() }) { Icon(Icons.Filled.ArrowBack, null) } },
                actions = {
                    TextButton(enabled = canSend, onClick = {
                        if (kudos) submitKudos(message, viewModel.selectedWordView.value,
                            viewModel.targetListView.filter { it.checked }.map { it.sender.id }, emptyList<String>())
                        else submitPoll(message, viewModel.selectedItems.toList(), emptyList<String>())
                    }) { Text(ui.post) }
                },
            )
        },
    ) { padding ->
        CreatePollScreenContent(kudos, context, true, viewModel, contentState, imageLoader, urlFormatter, picker, linkHandler, action,
            markwon, translationsRepository, submitState, optionsState, onlyMembers, viewModel.messageText, viewModel.selectedWordView,
            recipients, enabledState).invoke(padding, currentComposer, 0)
    }
}

/** Who can see the kudos: the members only (a page's or community's timeline) or everyone. */
fun KudosHeader(ui: CreatePollOrKudosUiModel, onlyMembers: Boolean, composer: Composer, changed: Int) = show(composer) {
    Text(if (onlyMembers) ui.messageOnlyMemberCanSeeKudos else ui.messageAllUserCanSeeKudos)
}

/** The poll's question or the kudos' message. */
@Suppress("UNUSED_PARAMETER")
fun MessageSection(ui: CreatePollOrKudosUiModel, context: Context, text: String, kudos: Boolean, showEditor: Boolean,
                   viewModel: CreatePollOrKudosViewModel, contentState: InputState, composer: Composer, changed: Int) = show(composer) {
    Column {
        if (kudos) Text(ui.titleWriteMessage)
        TextField(value = text, onValueChange = { viewModel.messageText.value = it }, modifier = Modifier.fillMaxWidth(),
            placeholder = { Text(if (kudos) ui.kudosMessageHint else ui.pollTextHint) })
    }
}

/** The kudos' type and the colleagues it goes to (checked in the list of contacts the view model loads). */
@Suppress("UNUSED_PARAMETER")
fun KudosSection(ui: CreatePollOrKudosUiModel, viewModel: CreatePollOrKudosViewModel, imageLoader: CoilImageLoader,
                 urlFormatter: BaseUrlResolver, picker: TimelinePostActionListener, linkHandler: LinkClickHandler, type: String,
                 message: String, recipients: MutableList<String>, onAction: () -> Unit, markdown: Markwon,
                 translationsRepository: TranslationsRepository, context: Context, enabled: Boolean, composer: Composer,
                 changed: Int, defaults: Int) = show(composer) {
    Column {
        Text(ui.titleSelectKudosType)
        listOf("celebrate" to ui.kudosTypeCelebrate, "appreciate" to ui.kudosTypeAppreciate, "recognize" to ui.kudosTypeRecognize)
            .forEach { (word, label) ->
                Row(Modifier.selectable(selected = word == type, onClick = { viewModel.selectedWordView.value = word })) {
                    RadioButton(selected = word == type, onClick = null); Text(label)
                }
            }
        Text(ui.titleSendKudosTo)
        viewModel.contacts.forEach { item ->
            Row(Modifier.toggleable(value = item.checked, onValueChange = { viewModel.toggleSelection(item) })) {
                Checkbox(checked = item.checked, onCheckedChange = null); Text(item.sender.displayName ?: "")
            }
        }
    }
}

/** The poll's options (two to start with) and, below eight, a button that adds one. */
fun PollSection(viewModel: CreatePollOrKudosViewModel, composer: Composer, changed: Int) = show(composer) {
    Column {
        viewModel.selectedItems.forEachIndexed { index, option ->
            TextField(value = option, onValueChange = { viewModel.selectedItems[index] = it }, modifier = Modifier.fillMaxWidth(),
                placeholder = { Text(stringResource(R.string.timeline_poll_creation_option, index + 1)) })
        }
        if (viewModel.selectedItems.size < 8) {
            TextButton(onClick = { PollOptionsValidator(viewModel, 1).invoke() }) { Text(stringResource(R.string.timeline_poll_creation_add_option)) }
        }
    }
}

/** Once sent the screen closes (the timeline refreshes on its result); a failure is shown. */
@Suppress("UNUSED_PARAMETER")
fun SubmitStateEffect(submitState: Result, viewModel: CreatePollOrKudosViewModel, kudos: Boolean, context: Context,
                      composer: Composer, changed: Int) = show(composer) {
    LaunchedEffect(submitState) {
        when (submitState) {
            is SuccessResult -> (context as Activity).run { setResult(Activity.RESULT_OK); finish() }
            is ErrorResult -> Toast.makeText(context, submitState.message, Toast.LENGTH_SHORT).show()
            else -> Unit
        }
    }
}
