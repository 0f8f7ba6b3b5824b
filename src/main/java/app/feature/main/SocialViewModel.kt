package app.feature.main

import app.post.create.CreatePostRepositoryHolder
import app.post.create.CreatePostRepositoryWrapper
import app.ui.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import model2.IdleState
import model2.Result

class SocialViewModel(
  val createKudosUseCase: CreatePostRepositoryHolder,
  val createPollUseCase: CreatePostRepositoryWrapper
) : BaseViewModel() {

    // Updated by CreateKudosLambda and CreatePollLambda.
    val _state = MutableStateFlow<Result>(IdleState)
    /**
     * Read-only view of _state for observers.
     */
    val state: StateFlow<Result> = _state.asStateFlow()

    /** The state and the scope as KudosSubmitter and PollSubmitter name them. */
    val submitState get() = _state
    val coroutineScope get() = viewModelScope

}
