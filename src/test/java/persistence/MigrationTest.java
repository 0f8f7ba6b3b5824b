package persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import app.db.migration.AddContactRoomMigration;
import app.db.migration.ChannelMutedMigration;
import app.db.migration.FileUploadMigration;
import app.db.migration.SharedPrefsStorage;

import com.squareup.moshi.Moshi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Migrations run on Robolectric's SQLite through the framework open helper that Room uses. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MigrationTest {

    private SupportSQLiteDatabase open(Context context, String name) {
        SupportSQLiteOpenHelper helper = new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(context).name(name)
                        .callback(new SupportSQLiteOpenHelper.Callback(1) {
                            @Override public void onCreate(SupportSQLiteDatabase db) { }
                            @Override public void onUpgrade(SupportSQLiteDatabase db, int oldV, int newV) { }
                        }).build());
        return helper.getWritableDatabase();
    }

    @Test
    public void channelMutedMigrationAddsUnmutedColumnAndClearsChannelSyncMarkers() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences("migration_prefs", Context.MODE_PRIVATE);
        prefs.edit().putLong("channel-sync-marker-min", 5L).putLong("channel-sync-marker-max", 9L)
                .putLong("contact-sync-marker-min", 3L).commit();
        SharedPrefsStorage storage = new SharedPrefsStorage(prefs, context.getResources(), new Moshi.Builder().build());
        SupportSQLiteDatabase db = open(context, "muted.db");
        db.execSQL("CREATE TABLE channel (id TEXT NOT NULL PRIMARY KEY, name TEXT)");
        db.execSQL("INSERT INTO channel (id, name) VALUES ('c1', 'general')");

        ChannelMutedMigration migration = new ChannelMutedMigration(storage);
        assertEquals(16, migration.startVersion);
        assertEquals(17, migration.endVersion);
        migration.migrate(db);

        try (Cursor c = db.query("SELECT muted FROM channel WHERE id = 'c1'")) {
            assertTrue(c.moveToFirst());
            assertEquals(0, c.getInt(0));
        }
        assertTrue(!prefs.contains("channel-sync-marker-min") && !prefs.contains("channel-sync-marker-max"));
        // contact markers are left alone
        assertEquals(3L, prefs.getLong("contact-sync-marker-min", 0L));
    }

    @Test
    public void columnMigrationsGiveExistingRowsTheirDefaults() {
        SupportSQLiteDatabase db = open(RuntimeEnvironment.getApplication(), "columns.db");
        db.execSQL("CREATE TABLE file_upload (id TEXT NOT NULL PRIMARY KEY)");
        db.execSQL("CREATE TABLE contact (id TEXT NOT NULL PRIMARY KEY)");
        db.execSQL("INSERT INTO file_upload (id) VALUES ('f1')");
        db.execSQL("INSERT INTO contact (id) VALUES ('u1')");
        new FileUploadMigration(20, 21).migrate(db);
        new AddContactRoomMigration(30, 31).migrate(db);
        try (Cursor c = db.query("SELECT f.sendOriginalFile, c.room FROM file_upload f, contact c")) {
            assertTrue(c.moveToFirst());
            assertEquals(0, c.getInt(0));
            assertTrue(c.isNull(1));
        }
    }
}
