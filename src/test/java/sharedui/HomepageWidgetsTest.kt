package sharedui

import android.app.Application
import app.api.TranslationsRepositoryImpl
import app.content.WidgetType
import app.di2.RetrofitProvider
import app.db.migration.MessengerJsonCodec
import app.errorhandling.ErrorHandler
import app.errors.ErrorStateViewModel
import app.persistence.dao.ContactDao2
import app.persistence.dao.CustomTranslationDao
import app.persistence.dao.MemoryEntityDao
import app.ui.model.WidgetEntry
import app.widget.WidgetRepository
import app.worker.ResponseUtils
import com.quaranix.messenger.android.io.persistence.CoyoDatabase
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase
import com.quaranix.messenger.android.io.persistence.data.TextWidgetSettings
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import persistence.InMemoryDb
import server.AppClient
import standin.CompanyServer

/** Home's landing page (HomepageViewModel's loadWidgets): the server's layout is stored and shown from the database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomepageWidgetsTest {
    private val server = CompanyServer().start()

    @get:Rule
    val memory = InMemoryDb(CoyoMemoryDatabase::class.java)

    @get:Rule
    val database = InMemoryDb(CoyoDatabase::class.java)

    @After
    fun stop() = server.stop()

    private fun layout(vararg texts: String) = Json.parseToJsonElement("""{"name": "home", "settings": {"rows": [{"slots": [{"name": "main"}]}]},
        "widgets": {"layout-home-slot-main": [${texts.mapIndexed { i, text ->
            """{"id": "w$i", "key": "text", "slot": "main", "priority": $i, "settings": {"md_text": "$text"}}""" }.joinToString()}]}}""")

    /** Ada signed in at the stand-in; the function gives the landing page's widgets as the repository loads them (type, text). */
    private suspend fun shownWidgets(): () -> List<*> {
        server.addUser("ada@tenant.test", "s3cret", "Ada", "King")
        val app = AppClient(server).apply { signIn("s3cret") }
        app.awaitSession()
        val api = RetrofitProvider.createApiInterface(MessengerJsonCodec().moshi, Schedulers.trampoline(), app.client)
        val db = memory.db
        val errors = ErrorStateViewModel(object : ErrorHandler { override fun handleError(throwable: Throwable) = throw throwable })
        val repository = WidgetRepository(api, errors, db.reactionDao(), db.articleDao(), db.contactDao(), db.timelineDao(),
            db.videoPreviewDataDao(), Dispatchers.IO, ContactDao2(database.db),
            TranslationsRepositoryImpl(RuntimeEnvironment.getApplication(), CustomTranslationDao(database.db), api),
            db.fileDetailsDao(), db.flagDao(), db.abstractEntityDao() as MemoryEntityDao)
        return {
            runBlocking {
                val emitted = ResponseUtils.loadWidgets(repository, "home", "landing-page", "landing-page", true, null, null, null, null, 400).toList()
                (emitted.last() as List<*>).map { (it as WidgetEntry).type to (it.settings as TextWidgetSettings).text }
            }
        }
    }

    @Test
    fun theLayoutIsStoredAndAReloadReplacesIt() = runBlocking {
        val shown = shownWidgets()

        server.widgetLayouts["landing-page-home"] = layout("Welcome", "News")
        assertEquals(listOf(WidgetType.TEXT to "Welcome", WidgetType.TEXT to "News"), shown())
        server.widgetLayouts["landing-page-home"] = layout("Only this")
        assertEquals(listOf(WidgetType.TEXT to "Only this"), shown())
    }

    @Test
    fun aTextWithAPlusMinusSignIsShown() = runBlocking {
        val shown = shownWidgets()
        server.widgetLayouts["landing-page-home"] = layout("Room 21 ± 2 °C")
        assertEquals(listOf(WidgetType.TEXT to "Room 21 ± 2 °C"), shown())
    }
}
