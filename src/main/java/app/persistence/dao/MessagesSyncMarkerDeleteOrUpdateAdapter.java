/*
 * Builds and binds the SQL that deletes or updates one messages_syncmarker row keyed by channelId,
 * with kind choosing the statement and the parameter layout.
 */
package app.persistence.dao;

import app.content.MessagesSyncMarker;
import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class MessagesSyncMarkerDeleteOrUpdateAdapter extends EntityDeletionOrUpdateAdapter {
   // 0 deletes the marker, any other value updates it
   public final int kind;

   public MessagesSyncMarkerDeleteOrUpdateAdapter(RoomDatabase database, int kind) {
      super(database);
      this.kind = kind;
   }

   @Override
   public String createQuery() {
      String query;
      switch(this.kind) {
         case 0:
            query = "DELETE FROM `messages_syncmarker` WHERE `channelId` = ?";
            break;
         default:
            // UPDATE OR ABORT stops the statement and undoes its changes on a constraint
            // violation, raising the error to the caller.
            query = "UPDATE OR ABORT `messages_syncmarker` SET `channelId` = ?,`minLastSyncedUpdatedId` = ?,`maxLastSyncedUpdatedId` = ? WHERE `channelId` = ?";
      }

      return query;
   }

   @Override
   public void bind(SupportSQLiteStatement statement, Object value) {
      // Both branches delegate to bindEntity, which repeats the switch on kind.
      switch(this.kind) {
         case 0:
            this.bindEntity(statement, (MessagesSyncMarker)value);
            break;
         default:
            this.bindEntity(statement, (MessagesSyncMarker)value);
      }

   }

   public void bindEntity(SupportSQLiteStatement statement, MessagesSyncMarker entity) {
      switch(this.kind) {
         case 0:
            if (entity.channelId == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.channelId);
            }
            break;
         default:
            // Update layout: 1 is channelId, 2 is minLastSyncedUpdatedId, 3 is
            // maxLastSyncedUpdatedId, and 4 is channelId again for the WHERE clause.
            if (entity.channelId == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.channelId);
            }

            // Both synced ids are bound with no NULL branch.
            statement.bindLong(2, entity.minLastSyncedUpdatedId);
            statement.bindLong(3, entity.maxLastSyncedUpdatedId);
            if (entity.channelId == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, entity.channelId);
            }
      }

   }
}
