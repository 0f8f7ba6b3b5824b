/*
 * Exposes a search Result flow whose writes come from GlobalSearchLambda, not from this class.
 * getResults launches that block in viewModelScope, and the flow starts at IdleState.
 */
package app.feature.main

import app.data.repository.GlobalSearchSharedRepository
import app.ui.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import model2.IdleState
import model2.Result

class GlobalSearchViewModel2(
    val globalSearchSharedRepository: GlobalSearchSharedRepository,
) : BaseViewModel() {

    // Updated by GlobalSearchLambda.
    val _state = MutableStateFlow<Result>(IdleState)
    /**
     * Read-only view of _state for the UI; no LoadingState is ever published here.
     */
    val uiState: StateFlow<Result> = _state.asStateFlow()

    /** Runs the search (GlobalSearchLambda) and publishes its outcome to uiState. */
    fun getResults(query: String, language: String?, country: String?) {
        // Each call starts a new coroutine without cancelling earlier ones, so overlapping
        // searches set uiState in completion order.
        viewModelScope.launch(block = GlobalSearchLambda(this, query, language, country))
    }

}
