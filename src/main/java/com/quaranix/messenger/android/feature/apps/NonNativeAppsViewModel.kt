/*
 * A view model for one app passed in saved state. navigateToApps republishes that app through
 * selectedApp for the screen to act on. A state flow holds the translated texts, which start out
 * empty. Construction launches the translations continuation in viewModelScope, so the loading is
 * cancelled together with the view model.
 */
package com.quaranix.messenger.android.feature.apps

import allapps.LoadTranslationsContinuation
import allapps.NonNativeAppTranslationsUiModel as NonNativeAppUiModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.api.TranslationsRepository
import app.content.actions.BaseViewModel
import com.quaranix.messenger.android.io.model.receive.AppResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class NonNativeAppsViewModel(
    translationsRepository: TranslationsRepository,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(translationsRepository) {

    val nonNativeApp = savedStateHandle.get<AppResponse>("nonNativeApp")

    /** The app the screen's button opens ("Open in browser"): NonNativeAppsFragment hands it to onAppSelected. */
    val selectedApp = MutableLiveData<AppResponse>()

    fun navigateToApps() {
        // Does nothing when the saved state held no app.
        nonNativeApp?.let { selectedApp.value = it }
    }

    /**
     * Both strings stay empty until the translations arrive.
     */
    val mutableState = MutableStateFlow(NonNativeAppUiModel("", ""))
    val state = mutableState

    init {
        viewModelScope.launch {
            LoadTranslationsContinuation(this@NonNativeAppsViewModel)(this)
        }
    }
}
