/*
 * Runs a global search through the view model's repository and logs the result at debug level. It
 * then writes a SuccessResult or an ErrorResult into viewModel._state. A null language or country
 * is replaced with a fixed value before the call.
 */
package app.feature.main

import co.touchlab.kermit.Logger
import kotlinx.coroutines.CoroutineScope
import model2.ErrorResult
import model2.SuccessResult

/**
 * Coroutine body that runs a global search and publishes the outcome to the view model's state.
 */
class GlobalSearchLambda(
    val viewModel: GlobalSearchViewModel2,
    val query: String,
    val language: String?,
    val country: String?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // A null language becomes "de" and a null country becomes "en"; non-null values pass
            // through untouched.
            val result = viewModel.globalSearchSharedRepository.globalSearch(
                query,
                language ?: "de",
                country ?: "en"
            )
            // Logging happens only after a successful search, under this fixed tag.
            val logger = Logger.withTag("KMP_get_global_search")
            logger.d { result.toString() }
            viewModel._state.value = SuccessResult(result)
        } catch (e: Exception) {
            viewModel._state.value = ErrorResult(e.message ?: "Error fetching global search")
        }
    }
}
