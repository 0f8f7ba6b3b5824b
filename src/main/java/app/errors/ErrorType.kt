package app.errors

/** The app-wide error states that ErrorStateViewModel publishes and ErrorStateHandler acts on. */
enum class ErrorType {
    OK,
    UNAUTHORIZED,
    USER_DELETED,
    PASSWORD_CHANGE_ENFORCED,
    FORCE_APP_UPDATE,
    SERVER_MAINTENANCE,
    SOMETHING_WENT_WRONG,
    UPDATED_ANDROID_GATE_KEEPER_SETTING;

    /** The state as a snackbar shows it (the contact picker's error observer): its name. */
    val errorMessage: String get() = name
}
