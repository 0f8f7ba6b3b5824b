package app.feature.main

import app.data.repository.GlobalSearchSharedRepository
import app.ui.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import model2.IdleState
import model2.Result

class GlobalSearchViewModel2(
    val globalSearchSharedRepository: GlobalSearchSharedRepository,
) : BaseViewModel() {

    // Updated by GlobalSearchLambda.
    val _state = MutableStateFlow<Result>(IdleState)
    val state: StateFlow<Result> = _state.asStateFlow()

}
