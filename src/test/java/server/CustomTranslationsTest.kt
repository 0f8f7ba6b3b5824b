package server

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.room.Room
import app.api.TranslationsRepositoryImpl
import app.db.migration.SharedPrefsStorage
import app.di2.RetrofitProvider
import app.persistence.dao.CustomTranslationDao
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.io.adapter.NotificationTypeAdapter
import com.quaranix.messenger.android.io.persistence.CoyoDatabase
import com.squareup.moshi.Moshi
import io.reactivex.schedulers.Schedulers
import crash.CrashProxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.CompanyServer

/** The tenant's own wording of an app text, fetched for the device language, replaces the app's text. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CustomTranslationsTest {
    private val moshi = Moshi.Builder().add(NotificationTypeAdapter()).build()
    private val server = CompanyServer("tenant.test", moshi).start()

    @After
    fun stop() = server.stop()

    @Test
    fun theTenantsTextReplacesTheAppsOneOthersStay() {
        server.customTranslations["de"] = mapOf("shared_go_back" to "Zur\u00fcck", "shared_cancel" to "Abbrechen")
        server.customTranslations["en"] = mapOf("shared_go_back" to "Back to the hub")
        val context = RuntimeEnvironment.getApplication()
        val db = Room.inMemoryDatabaseBuilder(context, CoyoDatabase::class.java).allowMainThreadQueries().build()
        val storage = SharedPrefsStorage(context.getSharedPreferences("tenant", Context.MODE_PRIVATE), context.resources, moshi)
        storage.domain = "tenant.test"
        val crashProxy = object : CrashProxy {
            override fun logMessage(message: String) {}
            override fun logFailedRequest(path: String) {}
            override fun logException(throwable: Throwable) {}
        }
        val client = RetrofitProvider.createOkHttpClient(storage, moshi, crashProxy, "Engage").newBuilder()
            .addInterceptor(server.reroute()).build()
        val api = RetrofitProvider.createApiInterface(moshi, Schedulers.trampoline(), client)
        val repository = TranslationsRepositoryImpl(context, CustomTranslationDao(db), api)

        var done = false
        repository.updateCustomTranslations(context.resources) { done = true }
        val until = System.currentTimeMillis() + 10_000
        while (!done && System.currentTimeMillis() < until) shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Back to the hub", repository.getString(R.string.shared_go_back))
        // the fallback language fills what the device language leaves out
        assertEquals("Abbrechen", repository.getString(R.string.shared_cancel))
        db.close()
    }
}
