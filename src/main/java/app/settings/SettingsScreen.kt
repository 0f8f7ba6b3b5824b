package app.settings

/**
 * The settings screen's destinations, in the order SettingsEventHandler branches on (by ordinal): leaving,
 * the settings themselves, sign-out to onboarding, legal info, terms of use, privacy policy, open-source
 * licences, feedback mail, content language.
 */
enum class SettingsScreen {
    EXIT,
    SETTINGS,
    LOGOUT,
    LEGAL_INFO,
    TERMS_OF_USE,
    PRIVACY_POLICY,
    LICENSES,
    FEEDBACK,
    CONTENT_LANGUAGE,
}
