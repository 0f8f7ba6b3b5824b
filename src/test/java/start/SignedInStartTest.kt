package start

import android.content.Intent
import android.os.Looper
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.feature.main.MainActivity
import com.quaranix.messenger.android.io.model.receive.FeaturesResponse
import com.quaranix.messenger.android.io.model.receive.FeaturesResponseData
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.CompanyServer

/** A signed-in user's start: the launcher sends them home, and home opens with its tabs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedInStartTest.App::class)
class SignedInStartTest {
    /** A tenant with the stories app (home's dashboard tab). */
    class App : SignedInApp() {
        override fun prepare(server: CompanyServer) {
            server.features = FeaturesResponse(storiesApp = FeaturesResponseData(available = true))
        }
    }

    @After
    fun stop() = SignedInApp.get().close()

    @Test
    fun launcherOpensHome() {
        val app = SignedInApp.get()
        app.deviceServices()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // the launcher routes once the tenant's translations have loaded
        var next: Intent? = null
        val until = System.currentTimeMillis() + 30_000
        while (next == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            next = shadowOf(app).nextStartedActivity
            if (next == null) Thread.sleep(20)
        }
        assertEquals(HomeActivity::class.java.name, next!!.component!!.className)
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).create().start().postCreate(null).resume().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf("HOME", "CHANNELS", "MORE"), home.tabs.map { it.tab.name })
        assertEquals(listOf("DashboardFragment", "ChannelsFragment", "MenuNavigationsFragment"),
            home.tabs.map { it.fragment!!.javaClass.simpleName })
        assertEquals(home.tabs[0].fragment, home.activeFragment)
    }
}
