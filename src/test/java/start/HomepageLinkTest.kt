package start

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.feature.home.HomepageActivity
import com.quaranix.messenger.android.feature.main.MainActivity
import com.quaranix.messenger.android.io.model.receive.AppResponse
import com.quaranix.messenger.android.io.model.receive.FeaturesResponse
import com.quaranix.messenger.android.io.model.receive.FeaturesResponseData
import com.quaranix.messenger.android.io.model.receive.LandingPage
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.CompanyServer

/** A link to one of the tenant's homepages, opened from another app: the app starts, routes home, and home opens the homepage with its widgets. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HomepageLinkTest.App::class)
class HomepageLinkTest {
    /** A tenant with a mobile landing page whose layout holds one text widget. */
    class App : SignedInApp() {
        override fun prepare(server: CompanyServer) {
            server.features = FeaturesResponse(storiesApp = FeaturesResponseData(available = true))
            server.landingPages += LandingPage("start", "start", "start-page", "landing-page", "PUBLIC", "Our start", listOf("MOBILE"))
            server.widgetLayouts["landing-page-start"] = Json.parseToJsonElement("""{"name": "start", "settings": {"rows": [{"slots": [{"name": "main"}]}]},
                "widgets": {"layout-start-slot-main": [{"id": "w0", "key": "text", "slot": "main", "priority": 0, "settings": {"md_text": "Welcome aboard"}}]}}""")
        }
    }

    private val app = SignedInApp.get()

    @After
    fun stop() = app.close()

    @Test
    fun aHomepageLinkOpensTheHomepage() {
        app.deviceServices()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://${app.server.domain}/home/start-page"))
        Robolectric.buildActivity(MainActivity::class.java, link).setup()
        val home = opened()
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        Robolectric.buildActivity(HomeActivity::class.java, home).setup()
        val next = opened()
        assertEquals(HomepageActivity::class.java.name, next.component!!.className)
        val screen = Robolectric.buildActivity(HomepageActivity::class.java, next).setup().get()
        await("the homepage's title") { screen.supportActionBar?.title == "Our start" }
        await("its widget") { "Welcome aboard" in screen.window.decorView.texts() }
    }

    @Test
    fun aHomepageShowsTheLatestArticlesAndOneArticle() {
        val bob = app.server.addUser("bob@tenant.test", "hunter2", "Bob", "Lee")
        app.server.apps += AppResponse(id = "canteen-blog", key = "blog", displayName = "Canteen news", senderId = "canteen")
        val hours = app.server.addArticle("canteen", "canteen-blog", "Opening hours", bob.id)
        Thread.sleep(5)
        app.server.addArticle("canteen", "canteen-blog", "Menu of the week", bob.id)
        Thread.sleep(5)
        app.server.addArticle("canteen", "canteen-blog", "Canteen reopens on Monday", bob.id)
        // the latest two articles, and the oldest one on its own
        app.server.widgetLayouts["landing-page-start"] = Json.parseToJsonElement("""{"name": "start", "settings": {"rows": [{"slots": [{"name": "main"}]}]},
            "widgets": {"layout-start-slot-main": [{"id": "w0", "key": "blog", "slot": "main", "priority": 0, "settings": {"_articleCount": 2,
            "_title": "From the canteen"}}, {"id": "w1", "key": "blogarticle", "slot": "main", "priority": 1, "settings": {"_articleId": "${hours.id}"}}]}}""")
        app.deviceServices()
        Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://${app.server.domain}/home/start-page"))).setup()
        Robolectric.buildActivity(HomeActivity::class.java, opened()).setup()
        val screen = Robolectric.buildActivity(HomepageActivity::class.java, opened()).setup().get()
        val shown = listOf("From the canteen", "Canteen reopens on Monday", "Menu of the week", "Opening hours")
        await("the latest articles and the one article") { screen.window.decorView.texts().containsAll(shown) }
    }

    @Test
    fun aHomepageShowsTheRecommendedArticles() {
        val bob = app.server.addUser("bob@tenant.test", "hunter2", "Bob", "Lee")
        app.server.apps += AppResponse(id = "canteen-blog", key = "blog", displayName = "Canteen news", senderId = "canteen")
        app.server.addArticle("canteen", "canteen-blog", "Opening hours", bob.id)
        app.server.addArticle("canteen", "canteen-blog", "Menu of the week", bob.id)
        app.server.widgetLayouts["landing-page-start"] = Json.parseToJsonElement("""{"name": "start", "settings": {"rows": [{"slots": [{"name": "main"}]}]},
            "widgets": {"layout-start-slot-main": [{"id": "w0", "key": "suggestedblogarticles", "slot": "main", "priority": 0,
            "settings": {"_articleCount": 2, "_title": "For you"}}]}}""")
        app.deviceServices()
        Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://${app.server.domain}/home/start-page"))).setup()
        Robolectric.buildActivity(HomeActivity::class.java, opened()).setup()
        val screen = Robolectric.buildActivity(HomepageActivity::class.java, opened()).setup().get()
        await("the recommended articles") { screen.window.decorView.texts().containsAll(listOf("For you", "Opening hours", "Menu of the week")) }
    }

    @Test
    fun aVoteOnAHomepagesPollShowsTheNewCount() {
        app.server.widgetLayouts["landing-page-start"] = Json.parseToJsonElement("""{"name": "start", "settings": {"rows": [{"slots": [{"name": "main"}]}]},
            "widgets": {"layout-start-slot-main": [{"id": "w0", "key": "poll", "slot": "main", "priority": 0, "settings": {"question": "Lunch?",
            "_showResults": true, "_maxAnswers": 1, "_options": [{"id": 1, "answer": "Pizza"}, {"id": 2, "answer": "Salad"}]}}]}}""")
        app.deviceServices()
        Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://${app.server.domain}/home/start-page"))).setup()
        Robolectric.buildActivity(HomeActivity::class.java, opened()).setup()
        val screen = Robolectric.buildActivity(HomepageActivity::class.java, opened()).setup().get()
        // Pizza's answer row
        fun pizza(view: View = screen.window.decorView): View? = if (view.id == R.id.answerText && (view as TextView).text.toString() == "Pizza")
            view.parent as View else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { pizza(group.getChildAt(it)) } }
        fun count() = pizza()?.findViewById<TextView>(R.id.votesCountText)?.text?.toString()
        await("the poll's answers") { count() == "0" }
        pizza()!!.findViewById<CompoundButton>(R.id.selectAnswer).performClick()
        await("the new count, Pizza ticked") { count() == "1" && pizza()!!.findViewById<CompoundButton>(R.id.selectAnswer).isChecked }
        // Ada takes her vote back: the count goes down and the tick clears.
        pizza()!!.findViewById<CompoundButton>(R.id.selectAnswer).performClick()
        await("the vote taken back") { count() == "0" && !pizza()!!.findViewById<CompoundButton>(R.id.selectAnswer).isChecked }
    }
}
