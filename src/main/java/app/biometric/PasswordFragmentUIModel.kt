/*
 * Immutable UiModel holding two display strings, with data-class equality and copy.
 */
package app.biometric

import app.model.UiModel

data class PasswordFragmentUIModel(
    val stringAppLockOptions: String,
    val stringResetButton: String
) : UiModel
