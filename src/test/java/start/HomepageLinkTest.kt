package start

import android.content.Intent
import android.net.Uri
import android.view.View
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.feature.home.HomepageActivity
import com.quaranix.messenger.android.feature.main.MainActivity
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
}
