package app.onboard

/**
 * The onboarding view model's app state: NONE, or APP_UPDATE when the server enforces an update.
 */
enum class AppStateType {
    NONE,
    APP_UPDATE
}
