/*
 * Runs a prepared Room query on the DAO's database and converts the cursor into an Integer, one
 * PollAnswer or a list of them, depending on kind. call() is the entry point. Every path closes
 * its cursor and releases the query in a finally block, so after one run the query is back in
 * Room's pool.
 */
package app.persistence.dao;

import android.database.Cursor;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.content.PollAnswer;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class PollVoteQueryCallable implements Callable {
   // 0 and 3+ read a single number, 1 reads one answer, 2 reads all answers
   public final int kind;
   public final CoyoMemoryDao dao;
   public final RoomSQLiteQuery query;

   public PollVoteQueryCallable(CoyoMemoryDao dao, RoomSQLiteQuery query, int kind) {
      this.kind = kind;
      this.dao = dao;
      this.query = query;
   }

   /**
    * Reads column 0 of the first row; kind 0 takes the first case and every other kind lands in
    * default, which behaves the same.
    */
   public Integer queryFirstInteger() {
      switch(this.kind) {
         case 0:
            Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);

            try {
               // Returns null both for an empty result and for a NULL first value; the return
               // inside try still runs the finally before the value leaves.
               if (cursor.moveToFirst() && !cursor.isNull(0)) {
                  return cursor.getInt(0);
               }
            } finally {
               cursor.close();
               this.query.release();
            }

            return null;
         default:
            Cursor otherCursor = DBUtil.query(this.dao.database, this.query, false, null);

            try {
               if (otherCursor.moveToFirst() && !otherCursor.isNull(0)) {
                  return otherCursor.getInt(0);
               }
            } finally {
               otherCursor.close();
               this.query.release();
            }

            return null;
      }
   }

   @Override
   public Object call() {
      switch(this.kind) {
         case 0:
            return this.queryFirstInteger();
         case 1: {
            Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
            PollAnswer result = null;

            try {
               // Column indexes are resolved by name once; a missing column throws before any row
               // is read.
               int optionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "optionId");
               int widgetIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "widgetId");
               int answerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "answer");
               int voteCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "voteCount");
               int selectedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "selected");
               int voteIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "voteId");
               // Only the first row is mapped; with no rows, result stays null.
               if (cursor.moveToFirst()) {
                  String optionId = cursor.isNull(optionIdIndex) ? null : cursor.getString(optionIdIndex);
                  String widgetId = cursor.isNull(widgetIdIndex) ? null : cursor.getString(widgetIdIndex);
                  String answer = cursor.isNull(answerIndex) ? null : cursor.getString(answerIndex);
                  // voteCount stays null for a NULL column instead of defaulting to 0.
                  Integer voteCount = cursor.isNull(voteCountIndex) ? null : Integer.valueOf(cursor.getInt(voteCountIndex));
                  Integer selectedValue = cursor.isNull(selectedIndex) ? null : Integer.valueOf(cursor.getInt(selectedIndex));
                  // selected is stored as an integer: 0 maps to false, any other value to true,
                  // and NULL to null; for example, 2 gives true.
                  Boolean selected = selectedValue == null ? null : Boolean.valueOf(selectedValue.intValue() != 0);
                  String voteId = cursor.isNull(voteIdIndex) ? null : cursor.getString(voteIdIndex);
                  result = new PollAnswer(optionId, widgetId, answer, voteCount, selected, voteId);
               }
            } finally {
               cursor.close();
               this.query.release();
            }

            return result;
         }
         case 2: {
            Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
            ArrayList list;

            try {
               int optionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "optionId");
               int widgetIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "widgetId");
               int answerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "answer");
               int voteCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "voteCount");
               int selectedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "selected");
               int voteIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "voteId");
               // The list is presized to the row count; zero rows give an empty list.
               list = new ArrayList(cursor.getCount());

               // Each row is mapped the same way as in the single-answer case, including the
               // nullable selected flag.
               while(cursor.moveToNext()) {
                  String optionId = cursor.isNull(optionIdIndex) ? null : cursor.getString(optionIdIndex);
                  String widgetId = cursor.isNull(widgetIdIndex) ? null : cursor.getString(widgetIdIndex);
                  String answer = cursor.isNull(answerIndex) ? null : cursor.getString(answerIndex);
                  Integer voteCount = cursor.isNull(voteCountIndex) ? null : Integer.valueOf(cursor.getInt(voteCountIndex));
                  Integer selectedValue = cursor.isNull(selectedIndex) ? null : Integer.valueOf(cursor.getInt(selectedIndex));
                  Boolean selected = selectedValue == null ? null : Boolean.valueOf(selectedValue.intValue() != 0);
                  String voteId = cursor.isNull(voteIdIndex) ? null : cursor.getString(voteIdIndex);
                  list.add(new PollAnswer(optionId, widgetId, answer, voteCount, selected, voteId));
               }
            } finally {
               // Release happens even when mapping throws, returning the query to Room's pool.
               cursor.close();
               this.query.release();
            }

            return list;
         }
         default:
            // Every kind not matched above, including negative values, shares the integer path
            // with kind 0.
            return this.queryFirstInteger();
      }
   }
}
