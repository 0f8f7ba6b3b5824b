/*
 * Loads the dashboard once per call and exposes the progress as a Result flow. loadDashboard first
 * sets LoadingState, then fetches from the repository in viewModelScope and replaces the state
 * with SuccessResult or ErrorResult.
 */
package app.feature.main

import app.data.repository.DashboardRepository
import app.ui.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import model2.ErrorResult
import model2.IdleState
import model2.LoadingState
import model2.Result
import model2.SuccessResult

class DashboardViewModel2(
    val dashboardRepository: DashboardRepository,
) : BaseViewModel() {

    /**
     * Starts as IdleState until loadDashboard runs; only this class writes it.
     */
    private val _state = MutableStateFlow<Result>(IdleState)
    val state: StateFlow<Result> = _state.asStateFlow()

    fun loadDashboard() {
        // Set synchronously before the coroutine starts, so collectors see loading even if the
        // fetch finishes quickly.
        _state.value = LoadingState

        // Each call launches a separate coroutine, and whichever fetch finishes last sets the
        // final state.
        viewModelScope.launch {
            try {
                val response = dashboardRepository.getDashboard()
                _state.value = SuccessResult(response)
            } catch (e: Exception) {
                _state.value = ErrorResult(
                    e.message ?: "An error occurred in fetching the dashboard order"
                )
            }
        }
    }
}
