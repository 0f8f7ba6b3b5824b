/*
 * Reads and writes rows of the custom_translations table as TranslationsEntity objects through a
 * Room database. Each write hands its entity or list to an adapter, or to the inherited upsert,
 * inside a transaction. The transaction is marked successful only after that call returns, so a
 * throw leaves endTransaction in finally to roll the change back. findById takes a pooled
 * one-parameter query, reads at most one row by column name and hands the query back to the pool.
 * Most methods assert they are off the main thread before touching the database.
 */
package app.persistence.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.content.TranslationsEntity;
import com.quaranix.messenger.android.io.persistence.CoyoDatabase;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public final class CustomTranslationDao extends BaseDao {
    public final RoomDatabase database;

    public final MultiEntityInsertionAdapter insertionAdapter;

    public final CustomTranslationWriter updateAdapter;

    public CustomTranslationDao(CoyoDatabase database) {
        this.database = database;
        this.insertionAdapter = new MultiEntityInsertionAdapter(this, database, 11);
        new CustomTranslationWriter(database, 0);
        this.updateAdapter = new CustomTranslationWriter(database, 1);
    }

    @Override
    public final void update(Object obj) {
        TranslationsEntity translationsEntity = (TranslationsEntity) obj;
        // Room throws here on the main thread unless the database allows main-thread queries, and
        // it does so before any transaction is opened.
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.updateAdapter.handle(translationsEntity);
            // Reached only if handle returns normally; when it throws, endTransaction runs without
            // this mark and the update is rolled back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void update(ArrayList arrayList) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // The whole list is updated in one transaction, so a failure partway through leaves
            // none of the rows changed.
            this.updateAdapter.handleMultiple(arrayList);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void upsert(List list) {
        this.database.beginTransaction();
        try {
            // The inherited upsert runs inside this transaction, so all of its steps commit or
            // roll back together.
            super.upsert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    public final TranslationsEntity findById(String str) {
        TreeMap treeMap = RoomSQLiteQuery.queryPool;
        // LOWER applies only to the argument, so stored ids must already be lower case: an
        // argument of AbC matches only a row whose id is exactly abc.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM custom_translations WHERE id = LOWER(?)", 1);
        if (str == null) {
            // A null id binds NULL, and since LOWER(NULL) is NULL and id = NULL is never true, the
            // method then returns null.
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        this.database.assertNotMainThread();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Columns are looked up by name, so a missing column throws IllegalArgumentException
            // rather than reading the wrong field.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int translationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customTranslation");
            TranslationsEntity translationsEntity = null;
            // Only the first row is read; when no row matches, the result stays null.
            if (cursor.moveToFirst()) {
                translationsEntity = new TranslationsEntity(cursor.isNull(idIndex) ? null : cursor.getString(idIndex), cursor.isNull(translationIndex) ? null : cursor.getString(translationIndex));
            }
            return translationsEntity;
        } finally {
            // The cursor is closed and the query returned to the pool even when reading throws.
            cursor.close();
            query.release();
        }
    }

    @Override
    public final long insert(Object obj) {
        TranslationsEntity translationsEntity = (TranslationsEntity) obj;
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            long rowId = this.insertionAdapter.insertAndReturnId(translationsEntity);
            this.database.setTransactionSuccessful();
            return rowId;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final List insert(List list) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            List rowIds = this.insertionAdapter.insertAndReturnIdsList(list);
            this.database.setTransactionSuccessful();
            return rowIds;
        } finally {
            this.database.endTransaction();
        }
    }
}
