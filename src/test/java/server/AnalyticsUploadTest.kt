package server

import android.app.Application
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.api.AnalyticsEventRepository
import app.api.TimeTrackingRepository
import app.errorhandling.ErrorHandler
import app.errors.ErrorStateViewModel
import app.widget.JwtTokenProvider
import com.google.common.util.concurrent.Futures
import com.quaranix.messenger.android.io.model.send.AnalyticsEventType
import com.quaranix.messenger.android.io.network.AnalyticsTrackingWorker
import com.quaranix.messenger.android.io.persistence.CoyoDatabase
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import persistence.InMemoryDb
import standin.CompanyServer

/** The analytics worker: stored page visits and reached content go to the server's analytics once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsUploadTest {
    private val server = CompanyServer().start()

    @get:Rule
    val database = InMemoryDb(CoyoDatabase::class.java)

    @After
    fun stop() = server.stop()

    @Test
    fun theWorkerSendsPageVisitsAndReachedContentOnce() = runBlocking {
        server.addUser("ada@tenant.test", "s3cret", "Ada", "King")
        val app = AppClient(server).apply { signIn("s3cret") }
        val errors = ErrorStateViewModel(object : ErrorHandler { override fun handleError(throwable: Throwable) = throw throwable })
        val jwt = JwtTokenProvider(app.api, app.storage)
        val analytics = AnalyticsEventRepository(Dispatchers.IO, database.db, app.storage, errors, app.api, jwt)
        analytics.saveEvent("page-1", 1_000, 5_000, AnalyticsEventType.PAGE, null)
        analytics.saveEvent("article-1", 2_000, 9_000, AnalyticsEventType.BLOG_ARTICLE, null)
        val executor = Executors.newSingleThreadExecutor()
        suspend fun run() = AnalyticsTrackingWorker(RuntimeEnvironment.getApplication(), WorkerParameters(UUID.randomUUID(), Data.EMPTY,
            emptyList(), WorkerParameters.RuntimeExtras(), 1, 0, executor, WorkManagerTaskExecutor(executor),
            WorkerFactory.getDefaultWorkerFactory(), ProgressUpdater { _, _, _ -> Futures.immediateVoidFuture() },
            ForegroundUpdater { _, _, _ -> Futures.immediateVoidFuture() }), app.storage,
            TimeTrackingRepository(database.db.fileUploadDao(), app.storage, errors, app.api, jwt, Dispatchers.IO), analytics).doWork()

        assertEquals(ListenableWorker.Result.success(), run())
        assertEquals(ListenableWorker.Result.success(), run())
        // each event once, the page visit as visited, the article as reached content
        assertEquals(mapOf("entity-visited" to listOf("page-1"), "user-reached" to listOf("article-1")), server.consumptions)
    }
}
