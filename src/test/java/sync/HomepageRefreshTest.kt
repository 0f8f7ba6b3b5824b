package sync

import android.app.Application
import app.content.Homepage
import app.errorhandling.ErrorHandler
import app.errors.ErrorStateViewModel
import app.feed.HomepageRepository
import com.quaranix.messenger.android.io.model.receive.LandingPage
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import persistence.InMemoryDb
import server.AppClient
import standin.CompanyServer

/** HomepageRepository.refreshHomepage: the tenant's mobile landing pages are stored, a homepage no longer offered is dropped. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomepageRefreshTest {
    private val server = CompanyServer().start()

    @get:Rule
    val memory = InMemoryDb(CoyoMemoryDatabase::class.java)

    @After
    fun stop() = server.stop()

    private fun page(id: String, vararg clientTypes: String) =
        LandingPage(id, id, "$id-slug", "landing-page", "PUBLIC", "Page $id", clientTypes.toList())

    @Test
    fun mobileLandingPagesReplaceTheStoredHomepages() = runBlocking {
        server.addUser("ada@tenant.test", "s3cret", "Ada", "King")
        val app = AppClient(server).apply { signIn("s3cret") }
        server.landingPages += listOf(page("start", "MOBILE", "WEB"), page("desk", "WEB"), page("news", "MOBILE"))
        val errors = ErrorStateViewModel(object : ErrorHandler { override fun handleError(throwable: Throwable) = throw throwable })
        val db = memory.db
        val dao = db.latestFilesDaoImpl()
        dao.removeMissingItems(listOf(Homepage("old", "old", "old", "landing-page", "PUBLIC", "Old")))

        HomepageRepository(app.api, errors, dao, db.reactionDao(), db.articleDao(), db.videoPreviewDataDao(), Dispatchers.IO)
            .refreshHomepage()

        assertEquals(listOf("news", "start"), dao.getHomepageEntries().map { it.id }.sorted())
        assertEquals("Page start", dao.getHomepageEntries().first { it.id == "start" }.displayName)
    }
}
