package app.onboard

import com.quaranix.messenger.android.feature.onboard.AppScreenState

/**
 * The onboarding view model's app state: NONE, APP_UPDATE when the server enforces an update, HOME
 * once sign-in is done, PRIVACY_POLICY when the welcome screen's policy link is tapped.
 */
enum class AppStateType : AppScreenState {
    NONE,
    APP_UPDATE,
    HOME,
    PRIVACY_POLICY
}
