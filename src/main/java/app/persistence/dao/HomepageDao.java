package app.persistence.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.content.Homepage;
import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO of the `homepage` table (CoyoMemoryDatabase); its queries run through the callables that
 * read {@link #database}.
 */
public final class HomepageDao {
    public final RoomDatabase database;

    public HomepageDao(RoomDatabase database) {
        this.database = database;
    }

    /** The stored homepages absent from the items are deleted, then the items are stored, in one transaction. */
    public void removeMissingItems(List<Homepage> items) {
        this.database.beginTransaction();
        try {
            StringBuilder _stringBuilder = StringUtil.newStringBuilder();
            _stringBuilder.append("DELETE FROM homepage WHERE id NOT IN (");
            StringUtil.appendPlaceholders(_stringBuilder, items.size());
            _stringBuilder.append(")");
            SupportSQLiteStatement _stmt = this.database.compileStatement(_stringBuilder.toString());
            int _argIndex = 1;
            for (Homepage item : items) {
                _stmt.bindString(_argIndex, item.getId());
                _argIndex++;
            }
            _stmt.executeUpdateDelete();
            SupportSQLiteStatement insert = this.database.compileStatement(
                    "INSERT OR REPLACE INTO homepage (id, name, slug, typeName, visibility, displayName) VALUES (?, ?, ?, ?, ?, ?)");
            for (Homepage item : items) {
                insert.bindString(1, item.getId());
                insert.bindString(2, item.getName());
                insert.bindString(3, item.getSlug());
                insert.bindString(4, item.getTypeName());
                insert.bindString(5, item.getVisibility());
                insert.bindString(6, item.getDisplayName());
                insert.executeInsert();
            }
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /** Every stored homepage. */
    public List<Homepage> getHomepageEntries() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id, name, slug, typeName, visibility, displayName FROM homepage", 0);
        Cursor cursor = this.database.query(query, null);
        try {
            List<Homepage> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(new Homepage(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getString(4), cursor.getString(5)));
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
