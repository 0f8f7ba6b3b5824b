package app.session

import adapters.AdapterUtils
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.data.response.DashboardOrderResponseItem
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import logging.Logger
import preferences.PreferenceKeys

/**
 * Each getter reads a single snapshot of the store and returns null when the key was never
 * written.
 */
class SessionRepository(
    val dataStore: DataStore<Preferences>,
) : SharedDataStore {

    suspend fun getAccessToken(): String? = dataStore.data.map { it[accessTokenKey] }.first()
    suspend fun getCsrfToken(): String? = dataStore.data.map { it[csrfTokenKey] }.first()
    suspend fun getApiContext(): Boolean? = dataStore.data.map { it[apiContextKey] }.first()
    suspend fun getCookies(): String? = dataStore.data.map { it[cookiesKey] }.first()

    suspend fun getUserId(): String? = dataStore.data.map { it[userIdKey] }.first()


    /**
     * Malformed stored JSON makes decodeFromString throw; only a missing key or a JSON null falls
     * back to the default order.
     */
    suspend fun getDashboardOrderList(): List<DashboardOrderResponseItem> {
        val json = dataStore.data.first()[dashboardOrderKey]
        if (json != null) {
            Json.decodeFromString<List<DashboardOrderResponseItem>?>(json)?.let { return it }
        }
        // Nothing stored (or stored as null): use the default order
        return DashboardOrderResponseItem.defaultOrder
    }

    suspend fun setSessionActive(active: Boolean) {
        dataStore.edit { it[apiContextKey] = active }
    }

    suspend fun setDashboardOrder(items: List<DashboardOrderResponseItem>) {
        val json = Json.encodeToString(items)

        dataStore.edit { it[dashboardOrderKey] = json }
    }

    /**
     * Dashboard order becomes "[]", so getDashboardOrderList then returns an empty list, not the
     * default. Tokens and cookies are overwritten with "" rather than removed, so their getters
     * return "" afterwards. Always returns true.
     */
    suspend fun clearSession(): Boolean {
        dataStore.edit { it[dashboardOrderKey] = Json.encodeToString(emptyList<DashboardOrderResponseItem>()) }
        setSessionActive(false)
        setAccessToken("")
        dataStore.edit { it[accessTokenKey] = "" }
        dataStore.edit { it[csrfTokenKey] = "" }

        dataStore.edit { it[cookiesKey] = "" }
        return true
    }


    suspend fun setAccessToken(accessToken: String) {
        dataStore.edit { it[domainKey] = accessToken }
    }

    /**
     * Each edit is its own transaction, so a failure partway leaves earlier values already
     * persisted.
     */
    suspend fun saveSession(
        accessToken: String,
        csrfToken: String?,
        apiContext: String?,
        dashboardOrder: List<DashboardOrderResponseItem>,
        apiCookies: String,
        isSessionActive: Boolean,
    ) {
        setAccessToken(accessToken)
        dataStore.edit { it[csrfTokenKey] = csrfToken.orEmpty() }
        dataStore.edit { it[accessTokenKey] = apiContext.orEmpty() }
        dataStore.edit { it[dashboardOrderKey] = Json.encodeToString(dashboardOrder) }
        setSessionActive(isSessionActive)
        dataStore.edit { it[cookiesKey] = apiCookies }
        val debugTag = "apiContext: $isSessionActive"
        Logger.d(debugTag)
    }

    /**
     * The key names are what is persisted; renaming one orphans data already stored under the old
     * name.
     */
    companion object {

        val domainKey = PreferenceKeys.stringKey("domain")

        val accessTokenKey = PreferenceKeys.stringKey("access_token")

        val csrfTokenKey = PreferenceKeys.stringKey("csrf_token")

        val apiContextKey: Preferences.Key<Boolean> = AdapterUtils.keyOf("api_context", "name", "api_context")

        val cookiesKey: Preferences.Key<String> = AdapterUtils.keyOf("cookies", "name", "cookies")

        val userIdKey = PreferenceKeys.stringKey("userId")

        val dashboardOrderKey = PreferenceKeys.stringKey("dashboard_order")

    }
}
