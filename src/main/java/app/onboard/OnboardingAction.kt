package app.onboard

/**
 * The onboarding step the view model's screenState asks for (welcome, domain, credentials, web
 * login, terms of use, enforced or reset password).
 */
enum class OnboardingAction {
    WELCOME,
    DOMAIN,
    USERNAME_PASSWORD,
    WEB_LOGIN,
    AGREE_TOU,
    ENFORCE_PASSWORD_CHANGE,
    RESET_PASSWORD
}
