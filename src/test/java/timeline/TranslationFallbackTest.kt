package timeline

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import app.api.TranslationsRepositoryImpl
import app.content.TranslationsEntity
import app.persistence.dao.CustomTranslationDao
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.settings.password.BiometricBlockedViewModel
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.persistence.CoyoDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/**
 * A view model's strings: the tenant's custom translation (stored under the resource's entry name,
 * plurals with _one/_other) wins; without one the bundled resource is used.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TranslationFallbackTest {

    @Test
    fun customTranslationsWinAndMissingOnesFallBackToTheResources() {
        val app = RuntimeEnvironment.getApplication()
        val db = Room.inMemoryDatabaseBuilder(app, CoyoDatabase::class.java).allowMainThreadQueries().build()
        val dao = CustomTranslationDao(db)
        // the loader's write: upsert of the server's key -> text map
        dao.upsert(listOf(TranslationsEntity("shared_close", "Zu"), TranslationsEntity("community_members_count_other", "%1\$s Leute")))
        val api = Retrofit.Builder().baseUrl("http://127.0.0.1/").build().create(CoyoApiInterface::class.java)
        val viewModel = BiometricBlockedViewModel(TranslationsRepositoryImpl(app, dao, api), SavedStateHandle())

        assertEquals("Zu", viewModel.getString(R.string.shared_close))
        assertEquals("Try again", viewModel.getString(R.string.shared_try_again))
        assertEquals("3 Leute", viewModel.getPluralString(R.plurals.community_members_count, 3, "3"))
        assertEquals("1 member", viewModel.getPluralString(R.plurals.community_members_count, 1, "1"))

        // the live form stays open after its one value (callbackFlow with awaitClose)
        val live = viewModel.getLiveString(R.string.shared_close)
        val seen = ArrayList<String>()
        live.observeForever { seen.add(it) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Zu"), seen)
        db.close()
    }
}
