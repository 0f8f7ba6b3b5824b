/*
 * Works the same way as the kudos block, but calls createPoll through viewModel.createPollUseCase.
 * Each constructor value goes in unchanged and in declaration order. Whether createPoll returns or
 * throws, one SuccessResult or ErrorResult replaces the current value of viewModel._state.
 */
package app.feature.main

import kotlinx.coroutines.CoroutineScope
import model2.ErrorResult
import model2.SuccessResult

/**
 * Coroutine body that creates a poll and publishes the outcome to the view model's state.
 */
class CreatePollLambda(
    val viewModel: SocialViewModel,
    val subject: String,
    val options: List<String>,
    val extraOptions: List<String>,
    val duration: String,
    val selectedRecipientsUuids: List<String>,
    val webPreviews: List<String>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Subject, options, extraOptions, duration, recipients and previews are passed in
            // exactly this positional order.
            val result = viewModel.createPollUseCase.createPostRepository.createPoll(
                subject,
                options,
                extraOptions,
                duration,
                selectedRecipientsUuids,
                webPreviews
            )
            viewModel._state.value = SuccessResult(result)
        } catch (e: Exception) {
            // Catches every Exception subtype; a null message becomes the generic text.
            viewModel._state.value = ErrorResult(e.message ?: "An error occurred")
        }
    }
}
