/*
 * Runs as a suspend block that takes a CoroutineScope, which it never uses. It passes its
 * constructor values unchanged to createPraise on the repository behind
 * viewModel.createKudosUseCase. It then writes exactly one terminal Result into viewModel._state.
 * It never sets a loading state itself.
 */
package app.feature.main

import kotlinx.coroutines.CoroutineScope
import model2.ErrorResult
import model2.SuccessResult

/**
 * Coroutine body that creates a kudos post and publishes the outcome to the view model's state.
 */
class CreateKudosLambda(
    val viewModel: SocialViewModel,
    val text: String,
    val selectedRecipientsUuids: List<String>,
    val selectedValuesUuids: List<String>,
    val coachRecipientType: String,
    val coachRecipientUuid: String,
    val attachments: List<String>,
    val webPreviews: List<String>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val result = viewModel.createKudosUseCase.createPostRepository.createPraise(
                text,
                selectedRecipientsUuids,
                selectedValuesUuids,
                coachRecipientType,
                coachRecipientUuid,
                attachments,
                webPreviews
            )
            // Reached only if createPraise returns without throwing; the raw repository result is
            // wrapped as is.
            viewModel._state.value = SuccessResult(result)
        } catch (e: Exception) {
            // Any Exception ends in an ErrorResult; a null message falls back to the fixed text.
            viewModel._state.value = ErrorResult(e.message ?: "An error occurred")
        }
    }
}
