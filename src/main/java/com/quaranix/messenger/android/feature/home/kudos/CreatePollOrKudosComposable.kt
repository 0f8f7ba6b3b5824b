package com.quaranix.messenger.android.feature.home.kudos

import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.api.TranslationsRepository
import app.di.NotifierFactory
import app.timeline2.TimelinePostActionListener
import coil.ImageLoader
import io.noties.markwon.Markwon
import timeline.TimelineCreateType

/** The create screen of a poll or kudos: the create type's title and the message as typed. */
@Composable
fun CreatePollOrKudosComposable(
    viewModel: CreatePollOrKudosViewModel,
    translations: TranslationsRepository,
    pollPermissions: ImageLoader,
    fileHelper: Markwon,
    imageLoader: NotifierFactory,
    postActionListener: TimelinePostActionListener,
) {
    val state = viewModel.uiStateFlow.collectAsState()
    Scaffold(
        topBar = { Text(if (viewModel.timelineCreateType == TimelineCreateType.POLL) state.value.titlePoll else state.value.titleKudos) },
    ) {
        TextField(value = viewModel.messageText.value, onValueChange = { viewModel.messageText.value = it })
    }
}
