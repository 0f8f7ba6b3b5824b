package androidx.room;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Collections;
import java.util.List;

/**
 * Own code, not part of the library: schema.SchemaCallback does what Room's generated open-helper delegate
 * (an inner class of each _Impl) does, which reads and sets protected fields of RoomDatabase. This class sits
 * in Room's package to give it that access.
 */
public final class RoomSupport {
    private RoomSupport() {
    }

    /** The connection that the open helper has just opened becomes the database's. */
    public static void setOpenDatabase(RoomDatabase database, SupportSQLiteDatabase db) {
        database.mDatabase = db;
    }

    /** The callbacks added on the database builder. */
    public static List<? extends RoomDatabase.Callback> callbacks(RoomDatabase database) {
        return database.mCallbacks == null ? Collections.emptyList() : database.mCallbacks;
    }
}
