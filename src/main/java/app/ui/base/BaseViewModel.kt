package app.ui.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope as lifecycleViewModelScope
import kotlinx.coroutines.CoroutineScope

/**
 * The view model base of the shared-client screens (SocialViewModel, DashboardViewModel2,
 * GlobalSearchViewModel2): an androidx ViewModel whose viewModelScope is cancelled when it is
 * cleared.
 */
open class BaseViewModel : ViewModel() {
    val viewModelScope: CoroutineScope
        get() = lifecycleViewModelScope
}
