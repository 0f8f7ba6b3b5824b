package login

/**
 * Progress of a login through the SSO callback: ONBOARDING after a failure sends the user back to
 * onboarding, PROCEED ends the callback screen with RESULT_OK.
 */
enum class SsoLoginState {
    NONE,
    ONBOARDING,
    PROCEED
}
