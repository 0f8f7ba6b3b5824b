package app.biometric

/** Complexity of the app lock password: 4-digit PIN, 6-digit PIN, alphanumeric. */
enum class PasswordStrength {
    LOW,
    MEDIUM,
    HIGH,
}
