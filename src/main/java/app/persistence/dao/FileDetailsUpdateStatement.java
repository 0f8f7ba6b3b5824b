/*
 * Supplies one of four reusable SQL statements on file_details, chosen by kind: three set a single
 * column on the row with a given id, and the fourth deletes the rows under one parentId for one
 * senderId.
 */
package app.persistence.dao;

import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase;
import androidx.room.SharedSQLiteStatement;

public final class FileDetailsUpdateStatement extends SharedSQLiteStatement {
   // selects which of the file details statements is used
   public final int kind;

   public FileDetailsUpdateStatement(CoyoMemoryDatabase database, int kind) {
      super(database);
      this.kind = kind;
   }

   @Override
   public String createQuery() {
      String query;
      switch(this.kind) {
         case 0:
            query = "UPDATE file_details SET subscribedForNotifications = ? WHERE id = ?";
            break;
         case 1:
            query = "UPDATE file_details SET likeCountResponse = ? WHERE id = ?";
            break;
         case 2:
            query = "UPDATE file_details SET commentCount = ? WHERE id = ?";
            break;
         default:
            // Any kind other than 0, 1 or 2 falls through to this delete.
            query = "DELETE FROM file_details WHERE parentId = ? AND senderId = ?";
      }

      return query;
   }
}
