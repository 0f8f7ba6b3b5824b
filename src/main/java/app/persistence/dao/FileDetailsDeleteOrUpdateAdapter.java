/*
 * Builds and binds the SQL that deletes or updates one file_details row, matched on the composite
 * key of id and senderId. Kind 0 binds only the two key parameters. Any other kind binds all 21
 * columns and then the key again for the WHERE clause. Nested objects such as the like count,
 * permissions, image metadata and sender are converted to strings before binding, using the
 * converter obtained from the DAO.
 */
package app.persistence.dao;

import com.quaranix.messenger.android.io.model.receive.ImageMetaDataResponse;
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase;
import com.quaranix.messenger.android.io.persistence.data.FileDetails;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class FileDetailsDeleteOrUpdateAdapter extends EntityDeletionOrUpdateAdapter {
   // 0 deletes the file details, any other value updates them
   public final int kind;
   /**
    * Source of the converter used for the nested columns; it is fetched on each bind rather than
    * cached.
    */
   public final FileDetailsDao dao;

   public FileDetailsDeleteOrUpdateAdapter(FileDetailsDao dao, CoyoMemoryDatabase database, int kind) {
      super(database);
      this.kind = kind;
      this.dao = dao;
   }

   @Override
   public String createQuery() {
      String query;
      switch(this.kind) {
         case 0:
            query = "DELETE FROM `file_details` WHERE `id` = ? AND `senderId` = ?";
            break;
         default:
            // UPDATE OR ABORT: a constraint violation stops the statement, undoes its changes and
            // raises an error. The key columns are set to the same values the WHERE clause matches
            // on.
            query = "UPDATE OR ABORT `file_details` SET `id` = ?,`senderId` = ?,`name` = ?,`displayName` = ?,`created` = ?,`modified` = ?,`typeName` = ?,`contentType` = ?,`description` = ?,`length` = ?,`folder` = ?,`parentId` = ?,`appRoot` = ?,`subscriptionToken` = ?,`likeCountResponse` = ?,`commentCount` = ?,`permissions` = ?,`imageMetaData` = ?,`subscribedForNotifications` = ?,`authorName` = ?,`sender` = ? WHERE `id` = ? AND `senderId` = ?";
      }

      return query;
   }

   @Override
   public void bind(SupportSQLiteStatement statement, Object value) {
      // Both branches delegate to bindEntity, which switches on kind again to choose between the
      // 2-parameter delete layout and the 23-parameter update layout.
      switch(this.kind) {
         case 0:
            this.bindEntity(statement, (FileDetails)value);
            break;
         default:
            this.bindEntity(statement, (FileDetails)value);
      }

   }

   public void bindEntity(SupportSQLiteStatement statement, FileDetails entity) {
      String json;
      long subscribed;
      switch(this.kind) {
         case 0:
            // Delete layout: parameter 1 is id and 2 is senderId; null for either is bound as SQL
            // NULL.
            if (entity.getId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.getId());
            }

            if (entity.getSenderId() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getSenderId());
            }
            break;
         default:
            if (entity.getId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.getId());
            }

            if (entity.getSenderId() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getSenderId());
            }

            if (entity.getName() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.getName());
            }

            if (entity.getDisplayName() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, entity.getDisplayName());
            }

            // Unlike most columns, created and modified have no NULL branch and are always bound
            // as integers.
            statement.bindLong(5, entity.getCreated());
            statement.bindLong(6, entity.getModified());
            if (entity.getTypeName() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, entity.getTypeName());
            }

            if (entity.getContentType() == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, entity.getContentType());
            }

            if (entity.getDescription() == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, entity.getDescription());
            }

            if (entity.getLength() == null) {
               statement.bindNull(10);
            } else {
               statement.bindLong(10, entity.getLength().longValue());
            }

            // Nullable Booleans become 1 or 0, and null stays NULL; for example, folder TRUE binds
            // 1, FALSE binds 0 and null binds NULL.
            Boolean folder = entity.getFolder();
            Integer folderValue;
            if (folder == null) {
               folderValue = null;
            } else {
               folderValue = entity.getFolder() ? 1 : 0;
            }

            if (folderValue == null) {
               statement.bindNull(11);
            } else {
               statement.bindLong(11, folderValue.intValue());
            }

            if (entity.getParentId() == null) {
               statement.bindNull(12);
            } else {
               statement.bindString(12, entity.getParentId());
            }

            Boolean appRoot = entity.getAppRoot();
            Integer appRootValue = null;
            if (appRoot != null) {
               appRootValue = entity.getAppRoot() ? 1 : 0;
            }

            if (appRootValue == null) {
               statement.bindNull(13);
            } else {
               statement.bindLong(13, appRootValue.intValue());
            }

            if (entity.getSubscriptionToken() == null) {
               statement.bindNull(14);
            } else {
               statement.bindString(14, entity.getSubscriptionToken());
            }

            // The converter's result decides between NULL and text, so this column is NULL only
            // when the converter returns null.
            json = this.dao.getConverter().likeCountToJson(entity.getLikeCountResponse());
            if (json == null) {
               statement.bindNull(15);
            } else {
               statement.bindString(15, json);
            }

            if (entity.getCommentCount() == null) {
               statement.bindNull(16);
            } else {
               // commentCount is widened from its int value to a long for SQLite's integer
               // binding.
               statement.bindLong(16, (long)entity.getCommentCount().intValue());
            }

            json = this.dao.getConverter().permissionsToJson(entity.getPermissions());
            if (json == null) {
               statement.bindNull(17);
            } else {
               statement.bindString(17, json);
            }

            // Image metadata is null-checked before conversion, so the adapter never sees null and
            // a missing value binds NULL.
            ImageMetaDataResponse imageMetaData = entity.getImageMetaData();
            if (imageMetaData != null) {
               json = this.dao.getConverter().getImageMetaDataResponseAdapter().toJson(imageMetaData);
            } else {
               json = null;
            }

            if (json == null) {
               statement.bindNull(18);
            } else {
               statement.bindString(18, json);
            }

            // This flag has no null case: true binds 1 and false binds 0.
            if (entity.getSubscribedForNotifications()) {
               subscribed = 1L;
            } else {
               subscribed = 0L;
            }

            statement.bindLong(19, subscribed);
            if (entity.getAuthorName() == null) {
               statement.bindNull(20);
            } else {
               statement.bindString(20, entity.getAuthorName());
            }

            // The sender also goes through the converter; a null result binds NULL at parameter
            // 21.
            json = this.dao.getConverter().senderItemToJson(entity.getSender());
            if (json == null) {
               statement.bindNull(21);
            } else {
               statement.bindString(21, json);
            }

            // Parameters 22 and 23 repeat id and senderId for the WHERE clause, so the update
            // targets the row whose key the entity already holds and cannot move a row to a new
            // key.
            if (entity.getId() == null) {
               statement.bindNull(22);
            } else {
               statement.bindString(22, entity.getId());
            }

            if (entity.getSenderId() == null) {
               statement.bindNull(23);
            } else {
               statement.bindString(23, entity.getSenderId());
            }
      }

   }
}
