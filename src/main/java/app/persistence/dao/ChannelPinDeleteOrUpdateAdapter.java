/*
 * Builds and binds the SQL that deletes or updates a single channel_pin row matched on channelId,
 * with kind choosing both the statement and the parameter layout.
 */
package app.persistence.dao;

import app.content.ChannelPinned;
import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ChannelPinDeleteOrUpdateAdapter extends EntityDeletionOrUpdateAdapter {
   // 0 deletes the pin, any other value updates it
   public final int kind;

   public ChannelPinDeleteOrUpdateAdapter(RoomDatabase database, int kind) {
      super(database);
      this.kind = kind;
   }

   @Override
   public String createQuery() {
      String query;
      switch(this.kind) {
         case 0:
            query = "DELETE FROM `channel_pin` WHERE `channelId` = ?";
            break;
         default:
            // UPDATE OR ABORT makes SQLite stop the statement and undo its changes on a constraint
            // violation, raising an error to the caller.
            query = "UPDATE OR ABORT `channel_pin` SET `channelId` = ?,`pinned` = ? WHERE `channelId` = ?";
      }

      return query;
   }

   @Override
   public void bind(SupportSQLiteStatement statement, Object value) {
      // Both branches call bindEntity, which switches on kind again to pick the parameter layout.
      switch(this.kind) {
         case 0:
            this.bindEntity(statement, (ChannelPinned)value);
            break;
         default:
            this.bindEntity(statement, (ChannelPinned)value);
      }

   }

   public void bindEntity(SupportSQLiteStatement statement, ChannelPinned entity) {
      switch(this.kind) {
         case 0:
            if (entity.channelId == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.channelId);
            }
            break;
         default:
            // Update layout: parameter 1 sets channelId, 2 sets pinned, and 3 repeats channelId
            // for the WHERE clause, so the row keeps the key it was found by.
            if (entity.channelId == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.channelId);
            }

            statement.bindLong(2, entity.pinned);
            if (entity.channelId == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.channelId);
            }
      }

   }
}
