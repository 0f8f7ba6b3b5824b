package account

import android.os.Looper
import app.globalsearch.GlobalSearchFragment
import com.quaranix.messenger.android.feature.globalsearch.GlobalSearchActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.SignedInApp

/** The global search screen of a signed-in user: a term finds the tenant's event through the stand-in's grouped search. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedInApp::class)
class GlobalSearchScreenTest {
    private val app get() = SignedInApp.get()

    @After
    fun stop() = app.close()

    @Test
    fun aTermFindsTheEventTheUserIsInvitedTo() {
        app.server.addEvent("Summer party", "2026-07-01T18:00:00", "2026-07-01T23:00:00", app.user.id, listOf(app.user.id))
        app.deviceServices()
        val activity = Robolectric.buildActivity(GlobalSearchActivity::class.java).create().start().postCreate(null).resume().visible().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val search = activity.supportFragmentManager.fragments.first { it is GlobalSearchFragment } as GlobalSearchFragment
        search.search("summer")
        val end = System.currentTimeMillis() + 30_000
        while (search.adapter.itemCount == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(10)
        }
        assertTrue(search.adapter.itemCount > 0)
        // the group's header: its title and how many it found
        val rows = news.rows(search.binding.resultsList) { rows -> rows.any { it.endsWith(" (1)") } }
        assertTrue(rows.toString(), rows.any { it.endsWith(" (1)") && !it.startsWith("null") })
    }
}
