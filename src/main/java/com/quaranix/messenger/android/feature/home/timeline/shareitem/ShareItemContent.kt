package com.quaranix.messenger.android.feature.home.timeline.shareitem

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.notifications.DispatchLambda

/**
 * The share screen: a navigation host whose routes ("share_message", "select_target") DispatchLambda kind 5 registers
 * with the first commit's ShareItemComposable (the form and the recipients screen).
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
@Composable
fun ShareItemContent(viewModel: ShareItemViewModel, onBackPress: () -> Unit) {
    val activity = LocalContext.current as ShareItemActivity
    val navController = rememberNavController()
    NavHost(navController, "share_message", builder = DispatchLambda(5, activity, navController) as NavGraphBuilder.() -> Unit)
}
