package app.auth.event

/**
 * The web login's state: LOGIN until the page reports, PROGRESS while it works, LOGIN_SUCCEEDED once
 * settings and device registration are done; the BACKGROUND_* states follow work after the login.
 */
enum class AuthServiceMode {
    LOGIN,
    PROGRESS,
    LOGIN_SUCCEEDED,
    BACKGROUND_PROCESSING,
    BACKGROUND_COMPLETE,
    BACKGROUND_ERROR
}
