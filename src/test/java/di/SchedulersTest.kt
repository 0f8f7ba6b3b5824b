package di

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.quaranix.messenger.android.feature.communities.CommunitiesListActivity
import com.quaranix.messenger.android.io.model.receive.CommunityItemResponse
import com.quaranix.messenger.android.io.model.receive.ImageUrls
import com.quaranix.messenger.android.io.persistence.data.MembershipStatus
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.SignedInApp

/** The graph's view models run their coroutines where they set their LiveData values: the main thread. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedInApp::class)
class SchedulersTest {
    private val app get() = SignedInApp.get()

    @After
    fun stop() = app.close()

    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    @Test
    fun theCommunitiesListStopsRefreshingOnceLoaded() {
        app.server.communities += CommunityItemResponse(id = "design-guild", displayName = "Design guild", name = "Design guild",
            imageUrls = ImageUrls.EMPTY, membershipStatus = MembershipStatus.APPROVED, public = true, memberCount = 3)
        app.deviceServices()
        // the list refreshes from the server as it opens; the view model's launch ends the refresh with refreshing.value = false
        val root = Robolectric.buildActivity(CommunitiesListActivity::class.java, Intent(app, CommunitiesListActivity::class.java))
            .setup().get().window.decorView
        val refresh = root.all().filterIsInstance<SwipeRefreshLayout>().single()
        fun state() = listOf(refresh.isRefreshing, root.all().any { it is TextView && it.text.toString() == "Design guild" })
        val until = System.currentTimeMillis() + 30_000
        while (state() != listOf(false, true) && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY)); root.layout(0, 0, 1080, 4000)
            Thread.sleep(20)
        }
        assertEquals("refreshing, community shown", listOf(false, true), state())
    }
}
