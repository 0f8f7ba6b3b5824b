/*
 * Defines a reusable Room shared statement on page_apps; the caller binds a value only for the
 * filtered form.
 */
package app.persistence.dao;

import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PageAppsDeleteStatement extends SharedSQLiteStatement {
   // 0 deletes all page apps, any other value only those of one sender
   public final int kind;

   public PageAppsDeleteStatement(CoyoMemoryDatabase database, int kind) {
      super(database);
      this.kind = kind;
   }

   @Override
   public String createQuery() {
      String query;
      switch(this.kind) {
         case 0:
            query = "DELETE FROM page_apps";
            break;
         default:
            // This form needs parameter 1 bound before it runs; the full delete takes no
            // parameters.
            query = "DELETE FROM page_apps WHERE senderId = ?";
      }

      return query;
   }
}
