package news

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.apps.OtherAppsActivity
import com.quaranix.messenger.android.io.model.receive.AppResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.SignedInApp

/** A page's blog app, opened as IntentNavigator.openOtherApps opens it: its articles from the server, newest first. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedInApp::class)
class NewsListTest {
    @After
    fun stop() = SignedInApp.get().close()

    @Test
    fun blogAppListsItsArticlesAndOpensOne() {
        val app = SignedInApp.get()
        val bob = app.server.addUser("bob@tenant.test", "hunter2", "Bob", "Lee")
        app.server.apps += AppResponse(id = "canteen-blog", key = "blog", displayName = "Canteen news", senderId = "canteen")
        app.server.addArticle("canteen", "canteen-blog", "Menu of the week", bob.id)
        Thread.sleep(5)
        val newest = app.server.addArticle("canteen", "canteen-blog", "Canteen reopens on Monday", bob.id)
        app.deviceServices()
        val screen = Robolectric.buildActivity(OtherAppsActivity::class.java, Intent(app, OtherAppsActivity::class.java)
            .putExtra("senderId", "canteen").putExtra("senderName", "Canteen").putExtra("appId", "canteen-blog")).setup().get()
        val list = await({ screen.findViewById<RecyclerView>(R.id.news_fragment_recycler) }) { it != null }!!
        val shown = rows(list) { rows -> rows.count { it.isNotEmpty() } >= 2 }.filter { it.isNotEmpty() }
        assertEquals(listOf("Canteen reopens on Monday", "Menu of the week"), shown)
        // a tap opens the article's page on the tenant's site
        row(list, "Canteen reopens on Monday").performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertTrue("${opened.data}", opened.data.toString().endsWith("/canteen/apps/blog/canteen-blog/view/${newest.id}"))
    }
}
