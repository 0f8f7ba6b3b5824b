package app.feature.onboard

/**
 * What the SSO callback screen does once the login is through: SWITCH reloads the custom translations,
 * SAME restarts onboarding. The order counts: SsoModeMapping's switch table is built on the ordinals.
 */
enum class SsoMode {
    NONE,
    SWITCH,
    SAME
}
