package sync

import android.app.Application
import androidx.room.Room
import app.db.migration.SharedPrefsStorage
import app.storage.cleanup.StorageCleaner
import app.storage.cleanup.CleanupState
import com.quaranix.messenger.android.io.persistence.CoyoDatabase
import com.squareup.moshi.Moshi
import files.IoUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The storage cleanup StorageCleanupWorker runs, over the app's own CoyoDatabase_Impl. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StorageCleanupTest {
    @Test
    fun cleanupDropsTempFilesAndForgetsLocalFilesThatAreGone() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val db = Room.inMemoryDatabaseBuilder(app, CoyoDatabase::class.java).allowMainThreadQueries().build()
        val kept = File(app.filesDir, "kept.txt").apply { writeText("x") }
        val upload = File(app.filesDir, "uploads/a.txt").apply { parentFile!!.mkdirs(); writeText("x") }
        val sql = db.openHelper.writableDatabase
        sql.execSQL("INSERT INTO channel (id, updatedId) VALUES ('c1', 1)")
        sql.execSQL("INSERT INTO attachment (id, channelId, localUri) VALUES ('gone', 'c1', ?)", arrayOf(File(app.filesDir, "missing.txt").path))
        sql.execSQL("INSERT INTO attachment (id, channelId, localUri) VALUES ('kept', 'c1', ?)", arrayOf(kept.path))
        val prefs = SharedPrefsStorage(app.getSharedPreferences("test", 0), app.resources, Moshi.Builder().build())

        val result = StorageCleaner(app, IoUtils, db, prefs, Dispatchers.IO).run()

        assertEquals(CleanupState.SUCCESS, result)
        assertFalse(upload.exists())
        db.openHelper.readableDatabase.query("SELECT id FROM attachment WHERE localUri IS NOT NULL").use {
            assertEquals(1, it.count)
            it.moveToFirst()
            assertEquals("kept", it.getString(0))
        }
        db.close()
    }
}
