package server

import android.app.Application
import android.os.Looper
import app.api.TranslationsRepositoryImpl
import app.persistence.dao.CustomTranslationDao
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.io.persistence.CoyoDatabase
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import persistence.InMemoryDb

/** The tenant's own wording of an app text, fetched for the device language, replaces the app's text. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CustomTranslationsTest {
    @get:Rule
    val users = SignedInUsers()

    @get:Rule
    val database = InMemoryDb(CoyoDatabase::class.java)

    @Test
    fun theTenantsTextReplacesTheAppsOneOthersStay() {
        users.server.customTranslations["de"] = mapOf("shared_go_back" to "Zur\u00fcck", "shared_cancel" to "Abbrechen")
        users.server.customTranslations["en"] = mapOf("shared_go_back" to "Back to the hub")
        val context = RuntimeEnvironment.getApplication()
        val repository = TranslationsRepositoryImpl(context, CustomTranslationDao(database.db), users.adaApp.api)

        var done = false
        repository.updateCustomTranslations(context.resources) { done = true }
        val until = System.currentTimeMillis() + 10_000
        while (!done && System.currentTimeMillis() < until) shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Back to the hub", repository.getString(R.string.shared_go_back))
        // the fallback language fills what the device language leaves out
        assertEquals("Abbrechen", repository.getString(R.string.shared_cancel))
    }
}
