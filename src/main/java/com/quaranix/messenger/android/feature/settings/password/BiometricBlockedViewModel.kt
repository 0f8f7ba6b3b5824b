/*
 * Holds the error code the blocked screen chooses its texts by. It reads the code once from saved
 * state and falls back to 0, the mandatory-message case.
 */
package com.quaranix.messenger.android.feature.settings.password

import app.content.actions.BaseViewModel
import androidx.lifecycle.SavedStateHandle
import app.api.TranslationsRepository

class BiometricBlockedViewModel(translationsRepository: TranslationsRepository, savedStateHandle: SavedStateHandle) : BaseViewModel(translationsRepository) {
    val errorCode: Int = savedStateHandle.get<Int>("biometric_error_code") ?: 0
}
