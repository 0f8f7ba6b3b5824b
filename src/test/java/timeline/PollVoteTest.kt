package timeline

import android.app.Application
import androidx.room.Room
import app.api.JitTranslationRepository
import app.content.TimelineItem
import app.content.actions.FeatureManager
import app.errorhandling.ErrorHandler
import app.errors.ErrorStateViewModel
import app.feed.SubscriptionRepository
import app.feed.TimelineService
import com.quaranix.messenger.android.io.model.receive.PollDataResponse
import com.quaranix.messenger.android.io.model.send.CreateTimelinePostRequest
import com.quaranix.messenger.android.io.model.send.TimelineMessageData
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase
import com.quaranix.messenger.android.io.persistence.data.TimelineData
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.SignedInUsers

/** The details card's poll vote (submitPoll): sent to the server, then the item keeps the counts it reads back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PollVoteTest {
    @get:Rule
    val users = SignedInUsers()

    @Test
    fun aVoteIsSentAndTheStoredItemTakesTheNewCounts() = runBlocking {
        val (ada, app) = users.ada to users.adaApp
        val post = app.api.createTimelineItem(CreateTimelinePostRequest(ada.id, TimelineMessageData("Lunch?"),
            listOf(ada.id), type = "post")).body()!!
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CoyoMemoryDatabase::class.java)
            .allowMainThreadQueries().setQueryExecutor { it.run() }.setTransactionExecutor { it.run() }.build()
        val items = db.timelineItemRepository()
        val item = TimelineItem().copy(id = post.id, timelineSenderId = ada.id,
            data = TimelineData(message = "Lunch?", options = listOf("Pizza", "Soup")))
        items.insertTimelineItem(item)
        val errors = mutableListOf<Throwable>()
        val errorState = ErrorStateViewModel(object : ErrorHandler { override fun handleError(throwable: Throwable) { errors += throwable } })
        val unused = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(JitTranslationRepository::class.java)) { _, _, _ -> null }
        val service = TimelineService(app.api, errorState, app.storage, items,
            SubscriptionRepository(app.api, app.storage, db, errorState), unused as JitTranslationRepository, FeatureManager(app.storage))

        service.submitPoll(item, 1)

        assertEquals(emptyList<Throwable>(), errors)
        assertEquals(mapOf(ada.id to 1), users.server.pollVotes[post.id])
        assertEquals(PollDataResponse(1, mapOf("1" to 1)), items.getTimelineItem(post.id)?.timelineItem?.data?.pollData)
        db.close()
    }
}
