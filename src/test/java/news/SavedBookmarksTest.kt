package news

import android.content.ComponentName
import android.content.Intent
import android.content.RestrictionsManager
import com.quaranix.messenger.android.feature.home.news.MediaPlaybackService
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.RecyclerView
import app.di.AppComponent2
import app.feed.SavedBookmarkRepository
import com.google.firebase.FirebaseApp
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.bookmark.SavedBookmarkActivity
import com.quaranix.messenger.android.feature.bookmark.SavedBookmarkViewModel
import com.quaranix.messenger.android.io.model.send.CreateTimelinePostRequest
import com.quaranix.messenger.android.io.model.send.TimelineMessageData
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase
import com.quaranix.messenger.android.io.persistence.data.BookmarkHeader
import di.AppComponent
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.AppClient
import standin.CompanyServer
import start.AppStartTest

/**
 * The saved-items screen on the app's graph, its view model reading the stand-in server's bookmarks through the
 * app's client: each saved post is a row; "remove from list" takes that row off.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.App::class)
class SavedBookmarksTest {
    private val server = CompanyServer().start()

    @After
    fun stop() {
        server.stop()
        GlobalContext.stopKoin()
        FirebaseApp.getInstance().delete()
    }

    @Test
    fun savedPostsAreRowsAndRemoveTakesOneOff() {
        val ada = server.addUser("ada@tenant.test", "s3cret", "Ada", "King")
        val app = AppClient(server).apply { signIn("s3cret") }
        runBlocking {
            for (text in listOf("Lunch at noon", "Board meeting moved")) {
                val post = app.api.createTimelineItem(CreateTimelinePostRequest(ada.id, TimelineMessageData(text),
                    emptyList(), type = "post")).body()!!
                app.api.bookmarkToTarget(BookmarkHeader(targetId = post.id, targetType = "timeline-item"))
            }
        }
        val screen = Robolectric.buildActivity(SavedBookmarkActivity::class.java)
        // the graph's view model, its repository on the client that reaches the stand-in server
        val graph: AppComponent = (screen.get().generatedComponent() as AppComponent2).coreComponent
        ViewModelProvider(screen.get().viewModelStore, viewModelFactory { initializer {
            SavedBookmarkViewModel(SavedBookmarkRepository(screen.get(), app.api, graph.memoryDatabaseProvider.get() as CoyoMemoryDatabase),
                AppComponent.translationsRepositoryProvider(graph).get(), AppComponent.contactRepository(graph),
                AppComponent.analyticsTracker(graph).get(), AppComponent.coroutineContextProvider(graph).get())
        } })[SavedBookmarkViewModel::class.java]
        // as in start.AppStartTest: a device without managed restrictions hands an empty bundle,
        // and the playback service's binder
        val app0 = screen.get().application
        shadowOf(app0.getSystemService(RestrictionsManager::class.java)).setApplicationRestrictions(Bundle())
        val service = Robolectric.buildService(MediaPlaybackService::class.java).create().get()
        shadowOf(app0).setComponentNameAndServiceForBindService(ComponentName(app0, MediaPlaybackService::class.java), service.onBind(Intent()))
        val list = screen.setup().get().binding.recyclerView

        fun rows(count: Int): List<String> {
            val until = System.currentTimeMillis() + 10_000
            while (list.childCount != count && System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY)); list.layout(0, 0, 1080, 4000)
            }
            return (0 until list.childCount).map { texts(list.getChildAt(it)).joinToString("|") }
        }

        val shown = rows(2)
        assertEquals(2, shown.size)
        assertTrue(shown[0], "Board meeting moved" in shown[0] && "Lunch at noon" in shown[1])
        list.getChildAt(0).findViewById<View>(R.id.llRemoveItem).performClick()
        assertEquals(1, rows(1).size)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotEmpty() && view.isShown })
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
