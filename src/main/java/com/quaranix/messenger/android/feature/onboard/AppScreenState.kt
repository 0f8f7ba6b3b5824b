package com.quaranix.messenger.android.feature.onboard

/**
 * What the onboarding screen is asked to show through the view model's appState: one of the app
 * states (app.onboard.AppStateType) or a Navigation to one of the introduction screens.
 */
interface AppScreenState {

    class Navigation(val currentScreen: OnboardingScreens) : AppScreenState

    sealed class OnboardingScreens {
        object Onboarding1 : OnboardingScreens()
        object Onboarding2 : OnboardingScreens()
        object Onboarding3 : OnboardingScreens()
    }
}
