package server

import android.app.Application
import app.data.repository.FeedRepository
import app.data.response.TimelineItemResponse2
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Create post through the shared client (Ktor ApiService, the request serializers written by hand). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreatePostTest {
    @get:Rule
    val users = SignedInUsers()

    @Test
    fun aPostWithoutRecipientsGoesToTheAuthorsOwnTimeline() = runBlocking {
        // the signed-in user's id as the app keeps it; the session snapshot taken at sign-in carries it
        val (ada, app) = users.ada to users.adaApp

        val post = FeedRepository(app.apiService, app.session)
            .createPost(ada.id, emptyList(), emptyList(), "Hello team", emptyList(), null) as TimelineItemResponse2

        assertEquals("Hello team" to listOf(ada.id), post.data?.message to post.recipients?.map { it.id })
        // the server holds it under the id it answered with
        assertEquals("Hello team", app.api.getTimelineItem(post.id, ada.id, "personal").body()!!.data?.message)
    }
}
