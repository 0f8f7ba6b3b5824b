/*
 * Keeps the app's settings and session state in one SharedPreferences store, reached through a
 * PreferenceFactory wrapper, and offers a typed property or function per key: tokens and cookies,
 * tenant and domain, global permissions, app-lock and biometric flags, terms, languages and
 * managed-configuration values. Apart from userAgent, no value is held in a field: each accessor
 * builds a handle for its key and reads or writes storage on every call. Reactions and the backend
 * version are kept as Moshi JSON strings, profile fields are parsed with org.json, and the clear
 * functions remove whole groups of keys at once.
 */
package app.db.migration

import android.content.SharedPreferences
import android.content.res.Resources
import android.os.Build
import app.prefs.PreferenceFactory
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.io.model.receive.BackendVersion
import com.quaranix.messenger.android.io.model.receive.SocialReaction
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.google.firebase.FirebaseApp

/**
 * Saves shared preferences as key-value pairs.
 */
class SharedPrefsStorage(preferences: SharedPreferences, private val resources: Resources, private val moshi: Moshi) {

    /**
     * The raw store; asObservable reads values and key presence from it directly, while every
     * other accessor goes through rxPreferences.
     */
    val preferences: SharedPreferences
    /**
     * Wrapper over the same store; each accessor below asks it for a key-specific handle and calls
     * get, set or delete on it.
     */
    val rxPreferences: PreferenceFactory

    /**
     * Initializers and init blocks run in declaration order, so rxPreferences must be assigned
     * here before globalPermissionsObservable and the permission streams below are built from it.
     */
    init {
        this.preferences = preferences
        rxPreferences = PreferenceFactory(preferences)

        val userIdObservable = rxPreferences.stringPref(USER_ID, "").asObservable()
        val clientIdObservable = rxPreferences.stringPref(CLIENT_ID, "").asObservable()
    }

    // All permission streams below are derived from this single observable.
    private val globalPermissionsObservable = rxPreferences.emptyStringSetPref(GLOBAL_PERMISSIONS).asObservable()

    /**
     * Maps each emission of the global-permission stream to a Set.
     */
    val permissionsObservable = globalPermissionsObservable.map { permissions -> permissions.toSet() }

    init {
        val hasPermissionsObservable = globalPermissionsObservable.map { permissions -> permissions.isNotEmpty() }
    }

    /**
     * Maps each permission to a one-element set holding itself, e.g. {LIKE, ACCESS_PAGES} becomes
     * LIKE to {LIKE} and ACCESS_PAGES to {ACCESS_PAGES}.
     */
    val permissionsMapped = globalPermissionsObservable.map { permissions ->
        permissions.associateWith { setOf(it) }
    }

    /**
     * Built once at construction from getUserAgent; later changes to the system property or
     * resources are not picked up.
     */
    val userAgent: String = getUserAgent(resources)

    /**
     * Uses the http.agent system property, or, when it is unset, a fallback naming the API level,
     * device and model, then appends two spaces, the user_agent_header string and a fixed version
     * string.
     */
    private fun getUserAgent(resources: Resources) =
        (System.getProperty("http.agent") ?: ("Android API " + Build.VERSION.SDK_INT + ", " + Build.DEVICE + ", " + Build.MODEL)) +
                "  " + resources.getString(R.string.user_agent_header) + " 6.46.0 (2090884906)"

    /**
     * Reads and writes go straight to storage; an empty string means no token is stored, and
     * clearSession deletes the key.
     */
    var csrfToken: String

        get() = rxPreferences.stringPref(CSRF_TOKEN, "").get()

        set(csrfToken) = rxPreferences.stringPref(CSRF_TOKEN, "").set(csrfToken)

    /** The analytics session id (a new one per app start, empty when none runs) that analytics events carry. */
    var analyticsDeviceSessionId: String
        get() = rxPreferences.stringPref("KEY_COYO_ANALYTICS_SESSION_ID", "").get()
        set(sessionId) = rxPreferences.stringPref("KEY_COYO_ANALYTICS_SESSION_ID", "").set(sessionId)

    /**
     * Cookies live as a string set, so order is not kept and identical entries collapse into one;
     * assigning a list replaces the whole stored set.
     */
    var cookies: List<String>

        get() = rxPreferences.stringSetPref(COOKIES, setOf()).get().toList()

        set(cookies) = rxPreferences.emptyStringSetPref(COOKIES).set(cookies.toSet())

    /**
     * Function to add/update stored cookies.
     */
    fun updateCookie(newCookie: String) {
        // The name is everything before the first '='; a cookie with no '=' uses the whole string
        // as its name.
        val cookieName = newCookie.substringBefore("=")

        val mutableSet = cookies.toMutableSet()

        // Drops every stored cookie with the same name, so e.g. stored a=1 and b=2 plus new a=3
        // yield b=2 and a=3.
        mutableSet.removeAll { it.substringBefore("=") == cookieName }

        mutableSet.add(newCookie)

        // Writing back through the cookies setter replaces the stored set in one step.
        cookies = mutableSet.toList()
    }

    /**
     * The tenant host; backendHost returns it and isReviewTermsOfUseAccepted checks it, and
     * clearSession leaves it in place.
     */
    var domain: String

        get() = rxPreferences.stringPref(DOMAIN, "").get()

        set(domain) = rxPreferences.stringPref(DOMAIN, "").set(domain)

    /** The domain before the last sign-out (written as "previous_domain" when the session is cleared). */
    val previousDomain: String
        get() = rxPreferences.stringPref(PREVIOUS_DOMAIN, "").get()

    /** The link the app was last opened with (MainActivity stores it, HomeActivity opens and clears it). */
    var deepLink: String
        get() = rxPreferences.stringPref(DEEP_LINK, "").get()
        set(link) = rxPreferences.stringPref(DEEP_LINK, "").set(link)

    /**
     * Empty when unset; clearSession deletes it together with the access token.
     */
    var refreshToken: String

        get() = rxPreferences.stringPref(REFRESH_TOKEN, "").get()

        set(refreshToken) =rxPreferences.stringPref(REFRESH_TOKEN, "").set(refreshToken)

    var accessToken: String

         get() = rxPreferences.stringPref(ACCESS_TOKEN, "").get()

         set(accessToken) = rxPreferences.stringPref(ACCESS_TOKEN, "").set(accessToken)

    /**
     * Read fresh on each access; with the should_append_firebase_project_id flag on, the stored
     * token gets '@' and the default Firebase app's project id appended.
     */
    val firebaseToken: String
        get() {
            return if (resources.getBoolean(R.bool.should_append_firebase_project_id)) {
                // With token tok and project p the result is tok@p; with no token stored it is @p.
                val firebaseToken = rxPreferences.stringPref(FIREBASE_TOKEN, "").get()
                // getInstance throws IllegalStateException when the default Firebase app has not
                // been initialized, so this branch needs Firebase set up first.
                val firebaseApp = FirebaseApp.getInstance()
                // Reading options from a deleted app instance is invalid; getOptions checks the app
                // before projectId is read.
                firebaseToken + "@" + firebaseApp.options.projectId
            } else {
                rxPreferences.stringPref(FIREBASE_TOKEN, "").get()
            }
        }

    /**
     * The signed-in user id; empty after clearSession, which deletes the key.
     */
    var userId: String

        get() = rxPreferences.stringPref(USER_ID, "").get()

        set(userId) {
            rxPreferences.stringPref(USER_ID, "").set(userId)
        }

    /** The signed-in user's id (callers' call form of [userId]). */
    fun currentUserId(): String = userId

    /**
     * getApiContext defaults to web, so with nothing stored this is true and isApiContext false;
     * any value other than web or api makes both false.
     */
    val isWebContext: Boolean
        get() = getApiContext() == "web"

    val isApiContext: Boolean
        get() = getApiContext() == "api"

    /**
     * Not touched by clearSession, so the tenant survives a sign-out.
     */
    var tenant: String
        get() = rxPreferences.stringPref(PREFERENCES_KEY_TENANT, "").get()
        set(tenant) {
            rxPreferences.stringPref(PREFERENCES_KEY_TENANT, "").set(tenant)
        }

    fun getApiContext(): String = rxPreferences.stringPref(PREFERENCES_KEY_API_CONTEXT, "web").get()

    /**
     * Managed-configuration flag; false when never stored.
     */
    val isRestrictionAppLock: Boolean
        get() = rxPreferences.booleanPref(PREFERENCES_KEY_RESTRICTION_APP_LOCK, false).get()

    /**
     * Defaults to LOW when the managed configuration stores no complexity.
     */
    val restrictionAppPasswordComplexity: String
        get() = rxPreferences.stringPref(PREFERENCES_KEY_RESTRICTION_APP_PASSWORD_COMPLEXITY, "LOW").get()

    /** The managed-configuration values BaseActivity stores (tenantUrl, biometricsUnlockAllowed). */
    fun getRestrictionTenantUrl(): String = rxPreferences.stringPref("key_restriction_tenant_url", "").get()

    /** Biometric unlock is mandatory (PasswordFragment: prompt at once, else the blocked screen's "mandatory" message). */
    val allowBiometrics: Boolean
        get() = isForcedBiometricUnlock

    /** Whether the managed configuration offers biometric unlock (the settings screen's security row). */
    val isBiometricUnlockAvailable: Boolean
        get() = rxPreferences.booleanPref("key_restriction_allow_biometrics", false).get()

    /** The tenant host (the stored domain), as the tenant-specific checks read it. */
    val backendHost: String
        get() = domain

    /** The lock password complexity the user chose (SecurityViewModel's key and default). */
    fun getPasswordComplexity(): String = rxPreferences.stringPref("key_users_password_complexity", "LOW").get()

    /** The server's crash-report switch and the user's consent, as LoadSettingsContinuation stores and reads them. */
    val crashReportActive: Boolean
        get() = rxPreferences.booleanPref("mobile_crash_report_active", false).get()

    /**
     * Defaults to true, so crash reporting counts as enabled until setCrashlyticsEnabled stores
     * false.
     */
    val crashlyticsEnabled: Boolean
        get() = rxPreferences.booleanPref("firebase_crashlytics_enabled_by_user", true).get()

    fun setCrashlyticsEnabled(enabled: Boolean) = rxPreferences.booleanPref("firebase_crashlytics_enabled_by_user", true).set(enabled)

    /** The legal information page the about screen opens (the URL the first commit's settings open for it). */
    fun getLegalInformationUrl(): String = resources.getString(R.string.legal_info_url)

    /** The page the about screen's feedback row opens: the row reads the privacy policy, which the settings' privacy rows open. */
    fun getFeedbackUrl(): String = resources.getString(R.string.privacy_policy_url)

    /**
     * Empty means no lock password is stored; isAppLockEnabled and setAppPasswordSet rely on that.
     */
    val encryptedLockPassword: String
        get() = rxPreferences.stringPref(
            PREFERENCES_KEY_ENCRYPTED_LOCK_PASSWORD, "").get()

    /** App lock is on while a lock password is stored (SessionTimeoutManager's check). */
    fun isAppLockEnabled() = encryptedLockPassword.isNotEmpty()

    /**
     * Storing an empty string here turns app lock off, because isAppLockEnabled only checks for a
     * non-empty value.
     */
    fun setEncryptedPasswordD(encryptedPassword: String) =
        rxPreferences.stringPref(PREFERENCES_KEY_ENCRYPTED_LOCK_PASSWORD, "").set(encryptedPassword)

    /** Whether a lock password is set follows the stored password: unsetting drops it. */
    fun setAppPasswordSet(set: Boolean) {
        // Passing true leaves storage unchanged; a password only becomes set by storing it through
        // setEncryptedPasswordD.
        if (!set) setEncryptedPasswordD("")
    }

    /** Set once a biometric prompt succeeded (the biometric unlock's session flag). */
    fun isBiometricAuthenticated() = rxPreferences.booleanPref("key_biometric_authenticated", false).get()

    fun setBiometricAuthenticated(authenticated: Boolean) =
        rxPreferences.booleanPref("key_biometric_authenticated", false).set(authenticated)

    /**
     * The user's own biometric choice, separate from isForcedBiometricUnlock and from the managed
     * isBiometricUnlockAvailable flag.
     */
    var isBiometricUnlockEnabled: Boolean
        get() = rxPreferences.booleanPref(
            PREFERENCES_KEY_BIOMETRIC_UNLOCK_ENABLED, false).get()
        set(value) = rxPreferences.booleanPref(
            PREFERENCES_KEY_BIOMETRIC_UNLOCK_ENABLED
        ).set(value)

    /**
     * IV and salt are only read here, as empty strings when never stored.
     */
    val encryptedIv: String
        get() = rxPreferences.stringPref(
            PREFERENCES_KEY_ENCRYPTED_IV, "").get()

    /**
     * Failed unlock count, 0 when never stored; assigning 0 sets it back.
     */
    var invalidAppUnlockAttempts: Int
        get() = rxPreferences.intPref(
            PREFERENCES_KEY_INVALID_APP_UNLOCK_ATTEMPTS, 0).get()
        set(value) = rxPreferences.intPref(PREFERENCES_KEY_INVALID_APP_UNLOCK_ATTEMPTS, 0).set(value)

    val encryptedSalt: String
        get() = rxPreferences.stringPref(
            PREFERENCES_KEY_ENCRYPTED_SALT, "").get()

    /**
     * Feeds allowBiometrics; false when never stored.
     */
    val isForcedBiometricUnlock: Boolean
        get() = rxPreferences.booleanPref(
            PREFERENCES_KEY_FORCED_BIOMETRIC_UNLOCK, false).get()

    /**
     * These feature flags default to false when the key was never written.
     */
    val isChatFileUploadBlocked: Boolean
        get() = rxPreferences.booleanPref(
            PREFERENCES_KEY_CHAT_FILE_UPLOAD_BLOCKED, false).get()

    val isKeycloakEnabled: Boolean
        get() = rxPreferences.booleanPref(
            PREFERENCES_KEY_KEYCLOAK_ENABLED, false).get()

    val isEngageWidgetLayoutEnabled: Boolean
        get() = rxPreferences.booleanPref(
            PREFERENCES_KEY_ENGAGE_SHOW_WIDGET_LAYOUT_ENABLED, false).get()

    /**
     * Each permission check reads the stored global permission set anew and tests for one fixed
     * name.
     */
    val canCreateComment: Boolean
        get() = globalPermissions.contains("CREATE_COMMENT")

    val canLike: Boolean
        get() = globalPermissions.contains("LIKE")

    // The menu's rows follow the global permissions as the dashboard's tiles do; no permission
    // gates the saved items.
    fun isPagesEnabled() = globalPermissions.contains("ACCESS_PAGES")

    fun isCommunitiesEnabled() = globalPermissions.contains("ACCESS_WORKSPACES")

    fun isBookmarksEnabled() = true

    /**
     * Defaults to false; clearSession deletes the key, so the user reads as signed out afterwards.
     */
    var isLoggedIn: Boolean
        get() = rxPreferences.booleanPref(LOGGED_IN, false).get()
        set(value) {
             rxPreferences.booleanPref(LOGGED_IN).set(value)
        }

    /**
     * Check Review ToU is accepted.
     */
    val isReviewTermsOfUseAccepted: Boolean
        get() = (domain.contains("testing-tenant.example") &&
                rxPreferences.booleanPref(
                "REVIEW_TERMS_OF_USE", true).get())

    /**
     * Defaults to false; setEnforcePasswordChange writes it.
     */
    val isPasswordChangeEnforced: Boolean
        get() = rxPreferences.booleanPref(ENFORCE_PASSWORD_CHANGE, false).get()

    fun isFullyAuthenticated(): Boolean {
        // && binds tighter than ||, so this is logged in and either review terms accepted or both
        // has-to-agree-terms and system-wide-terms set; e.g. logged in with only has-to-agree set
        // yields false. isReviewTermsOfUseAccepted is itself only true when the domain contains
        // one fixed host and its flag, default true, is not false.
        return isLoggedIn && (isReviewTermsOfUseAccepted || rxPreferences.booleanPref(HAS_TO_AGREE_TERMS).get() && isSystemWideTermsRequired)
    }

    var hasToAgreeTerms: Boolean
        get() = rxPreferences.booleanPref(HAS_TO_AGREE_TERMS).get()
        set(value) {
            // When review terms are accepted the stored flag is forced to true whatever value is
            // assigned.
            if (isReviewTermsOfUseAccepted) {
                rxPreferences.booleanPref(HAS_TO_AGREE_TERMS).set(true)
            } else {
                rxPreferences.booleanPref(HAS_TO_AGREE_TERMS)
                    .set(value)
            }
        }

    fun isCoyoAnalyticsLicenseAvailable(): Boolean {
        return rxPreferences.booleanPref(COYO_ANALYTICS_LICENSE_AVAILABLE, false).get()
    }

    val isSystemWideTermsRequired: Boolean
        get() = rxPreferences.booleanPref(SYSTEM_WIDE_TERMS_REQUIRED).get()

    /**
     * Raw JSON text of profile sections, parsed on demand by getContactFieldSettings.
     */
    var profileFields: String
        get() = rxPreferences.stringPref(PROFILE_FIELDS, "").get()
        set(value) = rxPreferences.stringPref(PROFILE_FIELDS, "").set(value)

    /** The names of the stored profile fields (sections' "fields"), which the contact screen shows; none while none are stored. */
    fun getContactFieldSettings(): List<String> {
        if (profileFields.isEmpty()) return emptyList()
        // Throws JSONException when the stored text is not a JSON array or a section is not an
        // object.
        val sections = org.json.JSONArray(profileFields)
        // Flattens the names across sections: [{fields:[{name:phone},{name:email}]},{}] gives
        // [phone, email]; a section without fields adds nothing and a field without name adds an
        // empty string.
        return (0 until sections.length()).flatMap { s ->
            val fields = sections.getJSONObject(s).optJSONArray("fields") ?: return@flatMap emptyList<String>()
            (0 until fields.length()).map { fields.getJSONObject(it).optString("name") }
        }
    }

    var defaultLanguage: String
        get() = rxPreferences.stringPref(KEY_DEFAULT_LANGUAGE, "").get()
        set(value) = rxPreferences.stringPref(KEY_DEFAULT_LANGUAGE, "").set(value)

    val contentLanguage: String
        get() = rxPreferences.stringPref(KEY_CONTENT_LANGUAGE, "").get()

    /** The server's password pattern (public settings), under the key the settings loader writes. */
    var passwordPattern: String
        get() = rxPreferences.stringPref("key_password_pattern", "").get()
        set(value) = rxPreferences.stringPref("key_password_pattern", "").set(value)

    /**
     * Stored as a set, so duplicate languages collapse and the returned order is not guaranteed.
     */
    var activeLanguages: List<String>
        get() = rxPreferences.stringSetPref(ACTIVE_LANGUAGES, setOf()).get().toList()
        set(value) = rxPreferences.emptyStringSetPref(ACTIVE_LANGUAGES).set(value.toSet())

    // The reaction popup's name for them (CommentLongClickListener).
    val reactions get() = socialReactions

    /**
     * Stored as one JSON string written with Moshi's List<SocialReaction> adapter.
     */
    var socialReactions: List<SocialReaction>?
        get() {
            val listOfSocialReaction = Types.newParameterizedType(List::class.java, SocialReaction::class.java)

            val jsonAdapter = moshi.adapter<List<SocialReaction>>(listOfSocialReaction)
            val socialReactionString = rxPreferences.stringPref(SOCIAL_REACTIONS_LIST, "").get()
            // A blank or missing string returns null instead of being handed to the parser.
            return if (!socialReactionString.isNullOrBlank()) {
                jsonAdapter.fromJson(socialReactionString)
            } else {
                null
            }
        }
        set(value) {
            // Assigning null writes nothing, so an earlier stored list stays in place.
            if (value != null) {
                val listOfSocialReaction = Types.newParameterizedType(List::class.java, SocialReaction::class.java)

                val jsonAdapter = moshi.adapter<List<SocialReaction>>(listOfSocialReaction)
                val socialReactionString = jsonAdapter.toJson(value)
                rxPreferences.stringPref(SOCIAL_REACTIONS_LIST, "").set(socialReactionString )
            }
        }

    /**
     * Same JSON scheme as socialReactions: null when nothing is stored, and assigning null keeps
     * the old value.
     */
    var backendVersion: BackendVersion?
        get() {
            val jsonAdapter = moshi.adapter<BackendVersion>(BackendVersion::class.java)
            val jsonString = rxPreferences.stringPref(PREFERENCES_KEY_BACKEND_VERSION_INFO, "").get()
            // An empty stored string means no version was stored yet (Moshi throws on empty input).
            return if (jsonString.isEmpty()) null else jsonAdapter.fromJson(jsonString)
        }
        set(value) {
            value?.let {
                val jsonAdapter = moshi.adapter<BackendVersion>(BackendVersion::class.java)
                val jsonString = jsonAdapter.toJson(it)
                rxPreferences.stringPref(PREFERENCES_KEY_BACKEND_VERSION_INFO, "").set(jsonString)
            }
        }

    /**
     * True for major 22 and up, 21.2.2 and up within 21, and 18.10.3 and up within 18; e.g.
     * 21.2.1, 19.5.0 and 20.0.0 are false, 18.11.0 and 21.3.0 true; no stored version gives false.
     */
    val isBackendVersionSupported: Boolean
        get() = backendVersion?.let {
            it.major > 21 ||
                    (it.major == 21 && it.minor == 2 && it.patch >= 2) ||
                    (it.major == 21 && it.minor > 2) ||

                    (it.major == 18 && it.minor == 10 && it.patch >= 3) ||
                    (it.major == 18 && it.minor > 10)

        } ?: false

    /**
     * Removes the global permissions and the launchpad animation flag; the permission checks then
     * read the preference's default set.
     */
    fun clearPermissions() {
        rxPreferences.booleanPref(GLOBAL_PERMISSIONS).delete()
        rxPreferences.booleanPref(LAUNCHPAD_ANIMATION).delete()
    }

    /**
     * Read from storage on each access; every permission check above goes through it.
     */
    val globalPermissions: Set<String> get() {
        return  rxPreferences.emptyStringSetPref(GLOBAL_PERMISSIONS).get()
    }

    /**
     * Plain stored int; there is no increment here, so changing it takes a read followed by
     * setReadAllNotificationToastCount.
     */
    fun getReadAllNotificationToastCount(): Int = rxPreferences.intPref(
            READ_ALL_NOTIFICATION_TOAST_COUNT).get()

    fun setReadAllNotificationToastCount(count: Int) = rxPreferences.intPref(READ_ALL_NOTIFICATION_TOAST_COUNT).set(count)

    /**
     * Deletes both channel sync bounds; ChannelMutedMigration calls it during the 16-to-17
     * database upgrade.
     */
    fun clearChannelSyncMarkers() {
        rxPreferences.longPref(CHANNEL_SYNC_MARKER_MIN).delete()
        rxPreferences.longPref(CHANNEL_SYNC_MARKER_MAX).delete()
    }

    /**
     * Also deletes the zip-code sync flag along with the contact bounds.
     */
    fun clearContactSyncMarkers() {
        rxPreferences.longPref(CONTACT_SYNC_MARKER_MIN).delete()
        rxPreferences.longPref(CONTACT_SYNC_MARKER_MAX).delete()
        rxPreferences.longPref(CONTACT_SYNC_BY_ZIP_CODE_DONE).delete()
    }

    fun clearSyncMarkers() {
        clearContactSyncMarkers()
        clearChannelSyncMarkers()
    }

    /**
     * Removes tokens, session cookie, user id, slug, CSRF token, cookies and the login and SSO
     * flags; domain, tenant, permissions, lock password and sync markers stay, and only
     * permissions and sync markers have their own clear functions here.
     */
    fun clearSession() {
        rxPreferences.stringPref(ACCESS_TOKEN, "").delete()
        rxPreferences.stringPref(REFRESH_TOKEN, "").delete()
        rxPreferences.stringPref(SESSION_COOKIE, "").delete()
        rxPreferences.stringPref(USER_ID, "").delete()
        rxPreferences.stringPref(SLUG, "").delete()
        rxPreferences.stringPref(CSRF_TOKEN, "").delete()
        rxPreferences.emptyStringSetPref(COOKIES).delete()
        rxPreferences.booleanPref(LOGGED_IN).delete()
        rxPreferences.booleanPref(SSO_LOGIN).delete()
        rxPreferences.booleanPref(KEY_SSO_CALLBACK_SUPPORTED).delete()
    }

    /**
     * Defaults to false; setSSOAuthenticated writes it and clearSession removes it.
     */
    fun isSsoLogin(): Boolean {
        return rxPreferences.booleanPref(SSO_LOGIN, false).get()
    }

    fun setSSOAuthenticated(sso: Boolean) = rxPreferences.booleanPref(SSO_LOGIN).set(sso)

    fun setEnforcePasswordChange(enforce: Boolean) = rxPreferences.booleanPref(ENFORCE_PASSWORD_CHANGE, false).set(enforce)

    /**
     * clearSession removes this flag too.
     */
    fun saveSsoCallbackSupported(supported: Boolean) = rxPreferences.booleanPref(KEY_SSO_CALLBACK_SUPPORTED).set(supported)

    /**
     * Stored under a literal key not listed in the companion, and no getter here reads it.
     */
    fun setUsername(username: String) = rxPreferences.stringPref("username", "").set(username)

    /** The key's stored value now (once it is set) and again on each change of it. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> asObservable(key: String): io.reactivex.Observable<T> = rxPreferences.pipeline.startWith(key)
        .filter { it == key && preferences.contains(key) }.map { preferences.all[key] as T }

    /**
     * Storage key names; renaming one leaves values saved under the old name unread.
     */
    companion object {
        private const val USER_ID = "userId"
        private const val CLIENT_ID = "client_id"
        private const val GLOBAL_PERMISSIONS = "global_permissions"
        private const val LAUNCHPAD_ANIMATION = "launchpad_animation"
        private const val CSRF_TOKEN = "csrf_token"
        private const val COOKIES = "cookies"
        private const val DOMAIN = "domain"
        private const val PREVIOUS_DOMAIN = "previous_domain"
        private const val DEEP_LINK = "deep_link"
        private const val REFRESH_TOKEN = "refresh_token"
        private const val ACCESS_TOKEN = "access_token"
        private const val SESSION_COOKIE = "session_cookie"
        private const val SLUG = "slug"
        private const val FIREBASE_TOKEN = "firebase_token"
        private const val LOGGED_IN = "logged_in"
        private const val SSO_LOGIN = "sso_login"
        private const val KEY_SSO_CALLBACK_SUPPORTED = "key_sso_callback_supported"
        private const val ENFORCE_PASSWORD_CHANGE = "enforce_password_change"
        private const val HAS_TO_AGREE_TERMS = "has_to_agree_terms"
        private const val COYO_ANALYTICS_LICENSE_AVAILABLE = "coyo_analytics_license_available"
        private const val SYSTEM_WIDE_TERMS_REQUIRED = "system_wide_terms_required"
        private const val PROFILE_FIELDS = "profile_fields"
        private const val KEY_DEFAULT_LANGUAGE = "key_default_language"
        private const val KEY_CONTENT_LANGUAGE = "key_content_language"
        private const val ACTIVE_LANGUAGES = "active_languages"
        private const val SOCIAL_REACTIONS_LIST = "social_reactions_list"
        private const val READ_ALL_NOTIFICATION_TOAST_COUNT = "read_all_notification_toast_count"
        /**
         * The four sync bounds are stored and deleted as long values.
         */
        private const val CHANNEL_SYNC_MARKER_MIN = "channel-sync-marker-min"
        private const val CHANNEL_SYNC_MARKER_MAX = "channel-sync-marker-max"
        private const val CONTACT_SYNC_MARKER_MIN = "contact-sync-marker-min"
        private const val CONTACT_SYNC_MARKER_MAX = "contact-sync-marker-max"
        private const val CONTACT_SYNC_BY_ZIP_CODE_DONE = "key_contact_sync_by_zip_done"
        private const val PREFERENCES_KEY_TENANT = "key_tenant"
        private const val PREFERENCES_KEY_API_CONTEXT = "api_context"
        private const val PREFERENCES_KEY_BACKEND_VERSION_INFO = "backend_version_info"
        private const val PREFERENCES_KEY_RESTRICTION_APP_LOCK = "key_restriction_app_lock"
        private const val PREFERENCES_KEY_BIOMETRIC_UNLOCK_ENABLED = "key_biometric_unlock_enabled"
        private const val PREFERENCES_KEY_RESTRICTION_APP_PASSWORD_COMPLEXITY = "key_restriction_app_password_complexity"
        private const val PREFERENCES_KEY_ENCRYPTED_LOCK_PASSWORD = "key_encrypted_lock_password"
        private const val PREFERENCES_KEY_ENCRYPTED_IV = "key_encrypted_iv"
        private const val PREFERENCES_KEY_INVALID_APP_UNLOCK_ATTEMPTS = "key_user_invalid_app_unlock_attempts"
        private const val PREFERENCES_KEY_ENCRYPTED_SALT = "key_encrypted_salt"
        private const val PREFERENCES_KEY_FORCED_BIOMETRIC_UNLOCK = "key_forced_biometric_unlock"
        private const val PREFERENCES_KEY_CHAT_FILE_UPLOAD_BLOCKED = "key_chat_file_upload_blocked"
        private const val PREFERENCES_KEY_KEYCLOAK_ENABLED = "key_keycloak_enabled"
        private const val PREFERENCES_KEY_ENGAGE_SHOW_WIDGET_LAYOUT_ENABLED = "engage_show_widget_layout_enabled"
    }

}
