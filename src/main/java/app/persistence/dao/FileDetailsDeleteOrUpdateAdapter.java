package app.persistence.dao;

import com.quaranix.messenger.android.io.model.receive.ImageMetaDataResponse;
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase;
import com.quaranix.messenger.android.io.persistence.data.FileDetails;
import androidx.room.EntityDeletionOrUpdateAdapter;
import j9.i_2;

/**
 * Adapter for file_details keyed by the composite (id, senderId); the update rewrites all 21
 * columns and then repeats the key.
 */
public final class FileDetailsDeleteOrUpdateAdapter extends EntityDeletionOrUpdateAdapter {
   // 0 deletes the file details, any other value updates them
   public final int kind;
   public final FileDetailsDao dao;

   public FileDetailsDeleteOrUpdateAdapter(FileDetailsDao dao, CoyoMemoryDatabase database, int kind) {
      super(database);
      this.kind = kind;
      this.dao = dao;
   }

   @Override
   public String d() {
      String query;
      switch(this.kind) {
         case 0:
            query = "DELETE FROM `file_details` WHERE `id` = ? AND `senderId` = ?";
            break;
         default:
            query = "UPDATE OR ABORT `file_details` SET `id` = ?,`senderId` = ?,`name` = ?,`displayName` = ?,`created` = ?,`modified` = ?,`typeName` = ?,`contentType` = ?,`description` = ?,`length` = ?,`folder` = ?,`parentId` = ?,`appRoot` = ?,`subscriptionToken` = ?,`likeCountResponse` = ?,`commentCount` = ?,`permissions` = ?,`imageMetaData` = ?,`subscribedForNotifications` = ?,`authorName` = ?,`sender` = ? WHERE `id` = ? AND `senderId` = ?";
      }

      return query;
   }

   @Override
   public void g(i_2 statement, Object value) {
      switch(this.kind) {
         case 0:
            this.bindEntity(statement, (FileDetails)value);
            break;
         default:
            this.bindEntity(statement, (FileDetails)value);
      }

   }

   /**
    * Indexes 1 to 21 follow the SET column order of the update query and 22 to 23 are the WHERE
    * key; inserting a column means renumbering everything after it.
    */
   public void bindEntity(i_2 statement, FileDetails entity) {
      String json;
      long subscribed;
      switch(this.kind) {
         case 0:
            // Delete binds only the two key columns; a null id or senderId binds NULL, and since
            // "= NULL" never matches in SQL, such a row is not deleted.
            if (entity.getId() == null) {
               statement.a0(1);
            } else {
               statement.n(1, entity.getId());
            }

            if (entity.getSenderId() == null) {
               statement.a0(2);
            } else {
               statement.n(2, entity.getSenderId());
            }
            break;
         default:
            if (entity.getId() == null) {
               statement.a0(1);
            } else {
               statement.n(1, entity.getId());
            }

            if (entity.getSenderId() == null) {
               statement.a0(2);
            } else {
               statement.n(2, entity.getSenderId());
            }

            if (entity.getName() == null) {
               statement.a0(3);
            } else {
               statement.n(3, entity.getName());
            }

            if (entity.getDisplayName() == null) {
               statement.a0(4);
            } else {
               statement.n(4, entity.getDisplayName());
            }

            statement.D(5, entity.getCreated());
            statement.D(6, entity.getModified());
            if (entity.getTypeName() == null) {
               statement.a0(7);
            } else {
               statement.n(7, entity.getTypeName());
            }

            if (entity.getContentType() == null) {
               statement.a0(8);
            } else {
               statement.n(8, entity.getContentType());
            }

            if (entity.getDescription() == null) {
               statement.a0(9);
            } else {
               statement.n(9, entity.getDescription());
            }

            if (entity.getLength() == null) {
               statement.a0(10);
            } else {
               statement.D(10, entity.getLength().longValue());
            }

            // Nullable booleans are stored as 1/0 integers, and null stays SQL NULL rather than
            // collapsing to false.
            Boolean folder = entity.getFolder();
            Integer folderValue;
            if (folder == null) {
               folderValue = null;
            } else {
               folderValue = entity.getFolder() ? 1 : 0;
            }

            if (folderValue == null) {
               statement.a0(11);
            } else {
               statement.D(11, folderValue.intValue());
            }

            if (entity.getParentId() == null) {
               statement.a0(12);
            } else {
               statement.n(12, entity.getParentId());
            }

            Boolean appRoot = entity.getAppRoot();
            Integer appRootValue = null;
            if (appRoot != null) {
               appRootValue = entity.getAppRoot() ? 1 : 0;
            }

            if (appRootValue == null) {
               statement.a0(13);
            } else {
               statement.D(13, appRootValue.intValue());
            }

            if (entity.getSubscriptionToken() == null) {
               statement.a0(14);
            } else {
               statement.n(14, entity.getSubscriptionToken());
            }

            // Structured fields are serialised to JSON text through the dao's converters; a null
            // result is bound as SQL NULL.
            json = this.dao.__messengerJacksonConverters.likeCountToJson(entity.getLikeCountResponse());
            if (json == null) {
               statement.a0(15);
            } else {
               statement.n(15, json);
            }

            if (entity.getCommentCount() == null) {
               statement.a0(16);
            } else {
               statement.D(16, (long)entity.getCommentCount().intValue());
            }

            json = this.dao.__messengerJacksonConverters.permissionsToJson(entity.getPermissions());
            if (json == null) {
               statement.a0(17);
            } else {
               statement.n(17, json);
            }

            // The image metadata adapter is only called for a non-null value, so a missing value
            // becomes NULL without reaching the serialiser.
            ImageMetaDataResponse imageMetaData = entity.getImageMetaData();
            if (imageMetaData != null) {
               json = this.dao.__messengerJacksonConverters.imageMetaDataResponseAdapter.e(imageMetaData);
            } else {
               json = null;
            }

            if (json == null) {
               statement.a0(18);
            } else {
               statement.n(18, json);
            }

            // subscribedForNotifications is a primitive flag, always stored as 1 or 0 and never
            // NULL.
            if (entity.getSubscribedForNotifications()) {
               subscribed = 1L;
            } else {
               subscribed = 0L;
            }

            statement.D(19, subscribed);
            if (entity.getAuthorName() == null) {
               statement.a0(20);
            } else {
               statement.n(20, entity.getAuthorName());
            }

            json = this.dao.__messengerJacksonConverters.senderItemToJson(entity.getSender());
            if (json == null) {
               statement.a0(21);
            } else {
               statement.n(21, json);
            }

            // Key repeated for the WHERE clause; the update can also change id and senderId, and
            // it uses the entity's current values for both.
            if (entity.getId() == null) {
               statement.a0(22);
            } else {
               statement.n(22, entity.getId());
            }

            if (entity.getSenderId() == null) {
               statement.a0(23);
            } else {
               statement.n(23, entity.getSenderId());
            }
      }

   }
}
