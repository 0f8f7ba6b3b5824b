/*
 * Starts creating a poll on the social view model. It sets the submit state to loading, then
 * launches the creation in the view model's coroutine scope with the author, recipients, options,
 * message and attachments.
 */
package app.ui.bindings

import com.quaranix.messenger.android.feature.home.kudos.CreatePollOrKudosActivity
import app.feature.main.CreatePollLambda
import model2.LoadingState
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PollSubmitter(private val activity: CreatePollOrKudosActivity) : Function3<String, List<String>, List<String>, Unit> {

    override fun invoke(message: String, options: List<String>, attachment: List<String>) {
        val viewModel = activity.socialViewModel
        val authorId = activity.sessionManager.getUserId()
        // As for kudos, recipients contain the view model's senderId only when it is non-empty,
        // and are empty otherwise.
        val recipients = if (activity.viewModel.senderId.length > 0) listOf(activity.viewModel.senderId) else emptyList()
        viewModel.submitState.update { LoadingState }
        viewModel.coroutineScope.launch(block = CreatePollLambda(viewModel, authorId, recipients, options, message, attachment, null))
    }
}
