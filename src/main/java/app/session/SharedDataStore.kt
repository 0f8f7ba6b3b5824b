package app.session

/**
 * The session values kept in the Preferences DataStore (SessionRepository): domain, tokens,
 * cookies, user id and whether the session runs in API context.
 */
interface SharedDataStore {
    suspend fun saveSession(
        domain: String,
        accessToken: String,
        csrfToken: String?,
        cookies: String,
        userId: String,
        isApiContext: Boolean,
    )

    suspend fun saveDomain(domain: String)

    suspend fun setSessionActive(active: Boolean)

    suspend fun clearSession(): Boolean
}
