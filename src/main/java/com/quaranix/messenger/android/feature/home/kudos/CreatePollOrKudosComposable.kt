package com.quaranix.messenger.android.feature.home.kudos

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.api.TranslationsRepository
import app.di.NotifierFactory
import app.timeline2.TimelinePostActionListener
import app.ui.bindings.CreatePollNavHost
import coil.ImageLoader
import io.noties.markwon.Markwon

/**
 * The create screen of a poll or kudos: a navigation host whose route "share_message" is the first commit's
 * CreatePollNavHost (the screen, sending through the activity's SocialViewModel); [postActionListener] is the activity.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun CreatePollOrKudosComposable(
    viewModel: CreatePollOrKudosViewModel,
    translations: TranslationsRepository,
    pollPermissions: ImageLoader,
    fileHelper: Markwon,
    imageLoader: NotifierFactory,
    postActionListener: TimelinePostActionListener,
) {
    val activity = postActionListener as CreatePollOrKudosActivity
    val navController = rememberNavController()
    val submitState = activity.socialViewModel.state.collectAsState()
    NavHost(navController, "share_message") {
        composable("share_message") { CreatePollNavHost(activity, navController, submitState).invoke(this, it, currentComposer, 0) }
    }
}
