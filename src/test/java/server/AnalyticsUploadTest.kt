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
import app.widget.JwtTokenProvider
import com.google.common.util.concurrent.Futures
import com.quaranix.messenger.android.io.model.send.AnalyticsEventType
import com.quaranix.messenger.android.io.network.AnalyticsTrackingWorker
import com.quaranix.messenger.android.io.persistence.CoyoDatabase
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import persistence.InMemoryDb

/** The analytics worker: stored page visits and reached content go to the server's analytics once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsUploadTest {
    @get:Rule
    val users = SignedInUsers()

    @get:Rule
    val database = InMemoryDb(CoyoDatabase::class.java)

    @Test
    fun theWorkerSendsPageVisitsAndReachedContentOnce() = runBlocking {
        val app = users.adaApp
        val errors = users.errors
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
        assertEquals(mapOf("entity-visited" to listOf("page-1"), "user-reached" to listOf("article-1")), users.server.consumptions)
    }
}
