package chat

import android.app.Application
import android.os.Looper
import androidx.room.Room
import app.api.TranslationsRepositoryImpl
import app.core.FormViewModel
import app.persistence.dao.CustomTranslationDao
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.persistence.CoyoDatabase
import common.DialogUiModel
import common.FormattedText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/**
 * The channel screens' confirmation dialogs (FormViewModel): published once their texts arrive; an
 * input without a resource (id 0) stays empty instead of failing the resource lookup.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LeaveDialogTextsTest {

    @Test
    fun dialogIsPublishedWithTheTranslatedTexts() {
        val app = RuntimeEnvironment.getApplication()
        val db = Room.inMemoryDatabaseBuilder(app, CoyoDatabase::class.java).allowMainThreadQueries().build()
        val api = Retrofit.Builder().baseUrl("http://127.0.0.1/").build().create(CoyoApiInterface::class.java)
        val repository = TranslationsRepositoryImpl(app, CustomTranslationDao(db), api)

        val dialog = FormViewModel(
            FormattedText(R.string.messaging_channel_leave_confirmation),
            FormattedText(R.string.messaging_channel_leave_confirmation),
            FormattedText(R.string.shared_leave),
            FormattedText(0),
            repository
        )
        val crashes = ArrayList<Throwable>()
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes.add(e) }
        val seen = ArrayList<DialogUiModel>()
        dialog.observeForever { seen.add(it) }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(emptyList<Throwable>(), crashes)

        val last = seen.last()
        assertEquals(app.getString(R.string.messaging_channel_leave_confirmation), last.title)
        assertEquals(app.getString(R.string.shared_leave), last.positiveButtonText)
        assertEquals("", last.negativeButtonText)
        db.close()
    }
}
