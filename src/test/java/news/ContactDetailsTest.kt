package news

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import app.ui.common.SubmitSuccess
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.contactdetails.ContactDetailsActivity
import com.quaranix.messenger.android.io.model.receive.ContactResponse
import com.quaranix.messenger.android.feature.contactdetails.report.ReportUserActivity
import com.quaranix.messenger.android.feature.contactdetails.report.ReportUserViewModel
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

/** A colleague's profile, opened as IntentNavigator.openContactDetails opens it, loaded from the server; its report screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedInApp::class)
class ContactDetailsTest {
    @After
    fun stop() = SignedInApp.get().close()

    private lateinit var bob: ContactResponse

    private fun profile(): ContactDetailsActivity {
        val app = SignedInApp.get()
        bob = app.server.addUser("bob@tenant.test", "hunter2", "Bob", "Lee")
        app.deviceServices()
        return Robolectric.buildActivity(ContactDetailsActivity::class.java, Intent(app, ContactDetailsActivity::class.java)
            .putExtra("contactId", bob.id).putExtra("recreateHomeActivity", true)).setup().get()
    }

    @Test
    fun colleaguesProfileShowsTheirName() {
        val screen = profile()
        val shown = await({ texts(screen.window.decorView) }) { "Bob Lee" in it }
        assertTrue(shown.toString(), "Bob Lee" in shown)
    }

    @Test
    fun reportFromTheProfileReachesTheServer() {
        val profile = profile()
        // the user reports Bob once his profile shows
        await({ texts(profile.window.decorView) }) { "Bob Lee" in it }
        shadowOf(profile).clickMenuItem(R.id.menuReportUser)
        val screen = Robolectric.buildActivity(ReportUserActivity::class.java, shadowOf(profile).nextStartedActivity).setup().get()
        val form = ViewModelProvider(screen)[ReportUserViewModel::class.java]
        form.onMessageChanged("Posts spam links")
        form.reportUser()
        val reports = SignedInApp.get().server.reports
        await({ form.state.value.formSubmitting }) { it == SubmitSuccess }
        // the report names Bob, the user reported
        assertEquals(1, reports.count { "Posts spam links" in it && "\"targetId\":\"${bob.id}\"" in it })
    }
}
