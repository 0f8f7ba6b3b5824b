/*
 * Keeps the signed-in session in a preferences DataStore: domain, access and CSRF tokens, cookies,
 * user id, an API-context flag and a dashboard order stored as a JSON string. Reads take one
 * snapshot of the store. saveSession and clearSession update the fields through a sequence of
 * separate edits, so the fields change one after another rather than together.
 */
package app.session

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.data.response.DashboardOrderResponseItem
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import timber.log.Timber

class SessionRepository(
    val dataStore: DataStore<Preferences>,
) : SharedDataStore {

    /**
     * Each getter suspends until the store emits its current data and takes only that first value.
     * A key never written gives null, and a cleared one gives an empty string.
     */
    suspend fun getAccessToken(): String? = dataStore.data.map { it[accessTokenKey] }.first()
    suspend fun getCsrfToken(): String? = dataStore.data.map { it[csrfTokenKey] }.first()
    suspend fun getApiContext(): Boolean? = dataStore.data.map { it[apiContextKey] }.first()
    suspend fun getCookies(): String? = dataStore.data.map { it[cookiesKey] }.first()

    suspend fun getUserId(): String? = dataStore.data.map { it[userIdKey] }.first()
    suspend fun getDomain(): String? = dataStore.data.map { it[domainKey] }.first()


    /**
     * A cleared session stores [], which decodes to an empty list and is returned as is, so the
     * defaults apply only when the key is absent or holds JSON null.
     */
    suspend fun getDashboardOrderList(): List<DashboardOrderResponseItem> {
        val json = dataStore.data.first()[dashboardOrderKey]
        if (json != null) {
            // Malformed JSON makes decodeFromString throw instead of falling back to the defaults.
            Json.decodeFromString<List<DashboardOrderResponseItem>?>(json)?.let { return it }
        }
        // Nothing stored (or stored as null): use the default order
        return DashboardOrderResponseItem.defaultItems
    }

    override suspend fun setSessionActive(active: Boolean) {
        dataStore.edit { it[apiContextKey] = active }
    }

    suspend fun setDashboardOrder(items: List<DashboardOrderResponseItem>) {
        val json = Json.encodeToString(items)

        dataStore.edit { it[dashboardOrderKey] = json }
    }

    /**
     * Fields are overwritten rather than removed, each in its own edit, and true is returned once
     * all the writes finish.
     */
    override suspend fun clearSession(): Boolean {
        dataStore.edit { it[dashboardOrderKey] = Json.encodeToString(emptyList<DashboardOrderResponseItem>()) }
        setSessionActive(false)
        saveDomain("")
        dataStore.edit { it[accessTokenKey] = "" }
        dataStore.edit { it[csrfTokenKey] = "" }
        dataStore.edit { it[userIdKey] = "" }

        dataStore.edit { it[cookiesKey] = "" }
        return true
    }


    override suspend fun saveDomain(domain: String) {
        dataStore.edit { it[domainKey] = domain }
    }

    override suspend fun saveSession(
        domain: String,
        accessToken: String,
        csrfToken: String?,
        cookies: String,
        userId: String,
        isApiContext: Boolean,
    ) {
        saveDomain(domain)
        // A null CSRF token is stored as an empty string.
        dataStore.edit { it[csrfTokenKey] = csrfToken.orEmpty() }
        dataStore.edit { it[accessTokenKey] = accessToken }
        dataStore.edit { it[userIdKey] = userId }
        setSessionActive(isApiContext)
        dataStore.edit { it[cookiesKey] = cookies }
        val debugTag = "apiContext: $isApiContext"
        Timber.d(debugTag)
    }

    /**
     * These key names are what is persisted, so renaming one leaves values stored under the old
     * name unreachable.
     */
    companion object {

        val domainKey = stringPreferencesKey("domain")

        val accessTokenKey = stringPreferencesKey("access_token")

        val csrfTokenKey = stringPreferencesKey("csrf_token")

        val apiContextKey: Preferences.Key<Boolean> = booleanPreferencesKey("api_context")

        val cookiesKey: Preferences.Key<String> = stringPreferencesKey("cookies")

        val userIdKey = stringPreferencesKey("userId")

        val dashboardOrderKey = stringPreferencesKey("dashboard_order")

    }
}
