package persistence

import android.app.Application
import android.content.Context
import app.api.TranslationsRepositoryImpl
import app.content.actions.FeatureManager
import app.di.WebSocketServiceConnection
import app.errorhandling.ErrorHandler
import app.errors.ErrorStateViewModel
import app.feed.ChatRepository
import app.persistence.dao.CustomTranslationDao
import app.preferences.SharedPreferencesHolder
import app.sync.CapabilityCache
import app.timeline.ChannelRepository
import app.timeline.MessageRepository
import com.quaranix.messenger.android.feature.home.channellist.ChannelListViewModel
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import app.db.migration.SharedPrefsStorage
import com.quaranix.messenger.android.io.persistence.CoyoDatabase
import com.squareup.moshi.Moshi
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The channel list's pin and unpin actions write the channel_pin rows; unpinning leaves the channel itself stored. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChannelPinTest {
    @get:Rule
    val database = InMemoryDb(CoyoDatabase::class.java)

    @Test
    fun pinAndUnpinChangeOnlyThePinRows() {
        val context = RuntimeEnvironment.getApplication()
        val db = database.db
        val storage = SharedPrefsStorage(context.getSharedPreferences("pins", Context.MODE_PRIVATE), context.resources, Moshi.Builder().build())
        val offline = Proxy.newProxyInstance(CoyoApiInterface::class.java.classLoader, arrayOf(CoyoApiInterface::class.java)) { _, _, _ ->
            error("pinning stays on the device") } as CoyoApiInterface
        val errors = ErrorStateViewModel(object : ErrorHandler { override fun handleError(throwable: Throwable) = throw throwable })
        val messages = MessageRepository(db) { "id" }
        val channels = ChannelRepository(db, SharedPreferencesHolder(context.getSharedPreferences("markers", 0)), storage, messages)
        val viewModel = ChannelListViewModel(Schedulers.trampoline(),
            ChatRepository(storage, offline, messages, channels,
                CapabilityCache(context, offline, storage, Dispatchers.Unconfined, errors, WebSocketServiceConnection(context, storage)), errors),
            db.attachmentDownloadDao(), storage, errors, db.analyticsDao(), db, FeatureManager(storage), Schedulers.trampoline(),
            { it.run() }, Dispatchers.Unconfined, TranslationsRepositoryImpl(context, CustomTranslationDao(db), offline))
        val sql = db.openHelper.writableDatabase
        listOf("a", "b").forEach { sql.execSQL("INSERT INTO channel (id, updatedId) VALUES (?, 1)", arrayOf(it)) }
        sql.execSQL("INSERT INTO channel_pin (channelId, pinned) VALUES (?, 0)", arrayOf("a"))
        sql.execSQL("INSERT INTO channel_pin (channelId, pinned) VALUES (?, 1)", arrayOf("b"))
        fun pins() = sql.query("SELECT channelId, pinned FROM channel_pin ORDER BY channelId").use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) + "=" + c.getInt(1) else null }.toList() }

        viewModel.pinChannels(listOf("a"))
        viewModel.unpinChannels(listOf("b"))

        assertEquals(listOf("a=1"), pins())
        assertEquals(2, sql.query("SELECT COUNT(*) FROM channel").use { it.moveToFirst(); it.getInt(0) })
    }
}
