package app.biometric

import app.content.actions.GlobalSearchTranslationsUiModel

/**
 * Holds the two translated labels for the password screen.
 */
data class PasswordFragmentUIModel(
    val stringAppLockOptions: String,
    val stringResetButton: String
) : GlobalSearchTranslationsUiModel
