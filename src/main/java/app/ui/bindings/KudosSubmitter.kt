/*
 * Starts creating a kudos on the social view model. It first marks the submit state as loading,
 * then launches the creation in the view model's coroutine scope with the current user as author.
 */
package app.ui.bindings

import com.quaranix.messenger.android.feature.home.kudos.CreatePollOrKudosActivity
import app.feature.main.CreateKudosLambda
import model2.LoadingState
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class KudosSubmitter(private val activity: CreatePollOrKudosActivity) : Function4<String, String, List<String>, List<String>, Unit> {

    override fun invoke(message: String, type: String, recipientsList: List<String>, attachment: List<String>) {
        val viewModel = activity.socialViewModel
        val authorId = activity.sessionManager.getUserId()
        // Recipients hold only the view model's senderId when that is non-empty; an empty senderId
        // gives an empty list.
        val recipients = if (activity.viewModel.senderId.length > 0) listOf(activity.viewModel.senderId) else emptyList()
        // Loading is set before the launch, so it is in place before the coroutine can write a
        // result.
        viewModel.submitState.update { LoadingState }
        viewModel.coroutineScope.launch(block = CreateKudosLambda(viewModel, authorId, recipients, recipientsList, message, type, attachment, null))
    }
}
