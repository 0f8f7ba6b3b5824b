/*
 * Runs a prepared Room query and maps rows of a widget table into WidgetEntity objects. call()
 * dispatches on kind, either to queryList or to an inline read of the first row. Each path opens a
 * cursor through DBUtil, looks up nine column indexes by name, converts the rows, and then closes
 * the cursor and releases the query in a finally block. After one run the query is back in Room's
 * pool, so a callable is meant to run once.
 */
package app.persistence.dao;

import android.database.Cursor;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.content.WidgetEntity;
import app.content.WidgetSettings;
import app.content.WidgetType;
import app.db.migration.MessengerJsonCodec;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ExtensionSettingsQueryCallable implements Callable {
   // 0 and 1 read a list of widgets, any other value reads a single widget
   public final int kind;
   /**
    * Supplies both the database (__db) and the converters used to parse the settings column.
    */
   public final ReactionDao dao;
   /**
    * Owned by this callable: each run releases it.
    */
   public final RoomSQLiteQuery query;

   public ExtensionSettingsQueryCallable(ReactionDao dao, RoomSQLiteQuery query, int kind) {
      this.kind = kind;
      this.dao = dao;
      this.query = query;
   }

   /**
    * Kinds 0 and 1 both reach this method from call(); kind 1 lands in the default branch, which
    * performs the same mapping as case 0.
    */
   public ArrayList queryList() {
      switch(this.kind) {
         case 0: {
            MessengerJsonCodec converter = this.dao.converters;
            // Passing false asks DBUtil not to copy the cursor into memory, and null means no
            // cancellation signal.
            Cursor cursor = DBUtil.query(this.dao.__db, this.query, false, null);
            ArrayList list;

            try {
               // Columns are looked up by name once, before the loop; a missing column throws here
               // instead of yielding wrong values row by row.
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int parentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
               int parentTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parentType");
               int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
               int keyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "key");
               int slotIndex = CursorUtil.getColumnIndexOrThrow(cursor, "slot");
               int priorityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "priority");
               int settingsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "settings");
               int revisionNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "revisionNumber");
               // Sizing the list to the row count avoids regrowth; an empty result gives an empty
               // list, not null.
               list = new ArrayList(cursor.getCount());

               while(cursor.moveToNext()) {
                  String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                  String parentId = cursor.isNull(parentIdIndex) ? null : cursor.getString(parentIdIndex);
                  String parentType = cursor.isNull(parentTypeIndex) ? null : cursor.getString(parentTypeIndex);
                  String typeName = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                  // A stored type name must match a WidgetType constant exactly: an unknown name
                  // makes valueOf throw IllegalArgumentException and fails the whole query, while
                  // a NULL column gives a null type.
                  WidgetType type = typeName != null ? WidgetType.valueOf(typeName) : null;
                  String key = cursor.isNull(keyIndex) ? null : cursor.getString(keyIndex);
                  String slot = cursor.isNull(slotIndex) ? null : cursor.getString(slotIndex);
                  // Priority is read without a null check, unlike the other columns, because the
                  // constructor takes a primitive int.
                  int priority = cursor.getInt(priorityIndex);
                  // The settings text, or null for a NULL column, goes to the converter, which
                  // decides what a null becomes.
                  WidgetSettings settings = converter.parseWidgetSettings(cursor.isNull(settingsIndex) ? null : cursor.getString(settingsIndex));
                  // revisionNumber keeps NULL as null by boxing only when the column holds a
                  // value.
                  Integer revisionNumber = cursor.isNull(revisionNumberIndex) ? null : Integer.valueOf(cursor.getInt(revisionNumberIndex));
                  list.add(new WidgetEntity(id, parentId, parentType, type, key, slot, priority, settings, revisionNumber));
               }
            } finally {
               // Closing and releasing in finally runs even when a column lookup or enum
               // conversion throws, so the cursor is not leaked and the query returns to Room's
               // pool.
               cursor.close();
               this.query.release();
            }

            return list;
         }
         default: {
            MessengerJsonCodec converter = this.dao.converters;
            Cursor cursor = DBUtil.query(this.dao.__db, this.query, false, null);
            ArrayList list;

            try {
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int parentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
               int parentTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parentType");
               int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
               int keyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "key");
               int slotIndex = CursorUtil.getColumnIndexOrThrow(cursor, "slot");
               int priorityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "priority");
               int settingsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "settings");
               int revisionNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "revisionNumber");
               list = new ArrayList(cursor.getCount());

               while(cursor.moveToNext()) {
                  String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                  String parentId = cursor.isNull(parentIdIndex) ? null : cursor.getString(parentIdIndex);
                  String parentType = cursor.isNull(parentTypeIndex) ? null : cursor.getString(parentTypeIndex);
                  String typeName = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                  WidgetType type = typeName != null ? WidgetType.valueOf(typeName) : null;
                  String key = cursor.isNull(keyIndex) ? null : cursor.getString(keyIndex);
                  String slot = cursor.isNull(slotIndex) ? null : cursor.getString(slotIndex);
                  int priority = cursor.getInt(priorityIndex);
                  WidgetSettings settings = converter.parseWidgetSettings(cursor.isNull(settingsIndex) ? null : cursor.getString(settingsIndex));
                  Integer revisionNumber = cursor.isNull(revisionNumberIndex) ? null : Integer.valueOf(cursor.getInt(revisionNumberIndex));
                  list.add(new WidgetEntity(id, parentId, parentType, type, key, slot, priority, settings, revisionNumber));
               }
            } finally {
               cursor.close();
               // This release mirrors the case 0 branch, so the query is released whichever branch
               // runs.
               this.query.release();
            }

            return list;
         }
      }
   }

   @Override
   public Object call() {
      switch(this.kind) {
         case 0:
            // Kinds 0 and 1 produce the same ArrayList of widgets.
            return this.queryList();
         case 1:
            return this.queryList();
         default:
            MessengerJsonCodec converter = this.dao.converters;
            Cursor cursor = DBUtil.query(this.dao.__db, this.query, false, null);
            WidgetEntity result;

            try {
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int parentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
               int parentTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parentType");
               int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
               int keyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "key");
               int slotIndex = CursorUtil.getColumnIndexOrThrow(cursor, "slot");
               int priorityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "priority");
               int settingsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "settings");
               int revisionNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "revisionNumber");
               // Only the first row is read; extra rows are ignored, and an empty result returns
               // null.
               boolean moveToFirst = cursor.moveToFirst();
               Integer revisionNumber = null;
               result = null;
               if (moveToFirst) {
                  String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                  String parentId = cursor.isNull(parentIdIndex) ? null : cursor.getString(parentIdIndex);
                  String parentType = cursor.isNull(parentTypeIndex) ? null : cursor.getString(parentTypeIndex);
                  String typeName = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                  WidgetType type = typeName != null ? WidgetType.valueOf(typeName) : null;
                  String key = cursor.isNull(keyIndex) ? null : cursor.getString(keyIndex);
                  String slot = cursor.isNull(slotIndex) ? null : cursor.getString(slotIndex);
                  int priority = cursor.getInt(priorityIndex);
                  WidgetSettings settings = converter.parseWidgetSettings(cursor.isNull(settingsIndex) ? null : cursor.getString(settingsIndex));
                  // Here revisionNumber starts as null and is set only when the column is not
                  // NULL, matching the boxing used in the list mapping.
                  if (!cursor.isNull(revisionNumberIndex)) {
                     revisionNumber = cursor.getInt(revisionNumberIndex);
                  }

                  result = new WidgetEntity(id, parentId, parentType, type, key, slot, priority, settings, revisionNumber);
               }
            } finally {
               cursor.close();
               this.query.release();
            }

            return result;
      }
   }
}
