package persistence

import android.app.Application
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.data.response.DashboardOrderResponseItem
import app.session.SessionRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionRepositoryTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    private fun repository() = SessionRepository(
        PreferenceDataStoreFactory.create(scope = scope) { folder.root.resolve("session.preferences_pb") }
    )

    @After
    fun stop() = scope.cancel()

    @Test
    fun savedSessionIsReadBackUnderItsOwnKeys() = runBlocking {
        val repo = repository()
        assertNull(repo.getAccessToken())
        repo.saveSession("acme.example", "token-1", "csrf-1", "sid=1", "user-7", true)
        assertEquals("token-1", repo.getAccessToken())
        assertEquals("csrf-1", repo.getCsrfToken())
        assertEquals("sid=1", repo.getCookies())
        assertEquals("user-7", repo.getUserId())
        assertEquals(true, repo.getApiContext())
        // A domain change does not touch the token.
        repo.saveDomain("other.example")
        assertEquals("token-1", repo.getAccessToken())
    }

    @Test
    fun dashboardOrderFallsBackToDefaultUntilClearedThenIsEmpty() = runBlocking {
        val repo = repository()
        assertEquals(DashboardOrderResponseItem.defaultItems, repo.getDashboardOrderList())
        repo.saveSession("acme.example", "token-1", null, "sid=1", "user-7", true)
        repo.clearSession()
        assertEquals(emptyList<DashboardOrderResponseItem>(), repo.getDashboardOrderList())
        assertEquals("", repo.getAccessToken())
        assertEquals(false, repo.getApiContext())
    }
}
