package app.biometric

/**
 * The password screen's mode; it travels in the fragment's arguments by name. The declaration order
 * counts: UNLOCK through DISABLE_PASSWORD show the biometric button.
 */
enum class PasswordState {
    SET_PASSWORD,
    CONFIRM_PASSWORD,
    UNLOCK,
    DISABLE_PASSWORD,
    AUTH_BIOMETRIC
}
