package chat

import android.app.Application
import android.os.Looper
import androidx.room.Room
import app.api.TranslationsRepositoryImpl
import app.content.actions.BaseViewModel
import app.persistence.dao.CustomTranslationDao
import com.quaranix.geiger.engage.android.R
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
 * The view models' plural labels (page subscriber count, login block times): the plural form picked by
 * the quantity, not a string looked up under the quantity's number.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PluralLabelTest {

    @Test
    fun pluralLabelFollowsTheQuantity() {
        val app = RuntimeEnvironment.getApplication()
        val db = Room.inMemoryDatabaseBuilder(app, CoyoDatabase::class.java).allowMainThreadQueries().build()
        val api = Retrofit.Builder().baseUrl("http://127.0.0.1/").build().create(CoyoApiInterface::class.java)
        val viewModel = object : BaseViewModel(TranslationsRepositoryImpl(app, CustomTranslationDao(db), api)) {}

        assertEquals("1 subscriber", label(viewModel, 1))
        assertEquals("3 subscribers", label(viewModel, 3))
        db.close()
    }

    /** The label's first value (it is produced off the main thread). */
    private fun label(viewModel: BaseViewModel, count: Int): String? {
        val seen = ArrayList<String?>()
        viewModel.getPluralLiveString(R.plurals.page_subscribers_count, count, count).observeForever { seen.add(it) }
        repeat(250) {
            if (seen.isEmpty()) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        return seen.firstOrNull()
    }
}
