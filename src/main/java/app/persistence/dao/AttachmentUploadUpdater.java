/*
 * Room adapter that deletes or updates one attachment_upload row from an AttachmentUpload, with
 * kind picking both the query and the bind branch. Room passes each entity to bind(statement,
 * Object), which casts it and hands it to the typed bind. The placeholders filled there must match
 * the query that the same kind chose.
 */
package app.persistence.dao;

import app.content.AttachmentUpload;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class AttachmentUploadUpdater extends EntityDeletionOrUpdateAdapter {
  public AttachmentUploadUpdater(RoomDatabase database, int kind) {
    super(database);
    this.kind = kind;
  }
  public final int kind;
  @Override
  public final String createQuery() {
	switch (kind) {
	case 0: return "DELETE FROM `attachment_upload` WHERE `id` = ?";
	default: return "UPDATE OR ABORT `attachment_upload` SET `id` = ?,`attachmentId` = ?,`channelId` = ? WHERE `id` = ?";
	}
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement, final Object entity) {
	switch (kind) {
	case 0: bind(statement, (AttachmentUpload) entity); break;
	default: bind(statement, (AttachmentUpload) entity); break;
	}
  }
  public final void bind(final SupportSQLiteStatement statement, final AttachmentUpload entity) {
	switch (kind) {
	case 0: {
		if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.id);
        }
      break;
      }
	default: {
		if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.id);
        }
        if (entity.attachmentId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.attachmentId);
        }
        if (entity.channelId == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.channelId);
        }
        // Parameter 4 is the WHERE id, bound from the same id as parameter 1. The row is found by
        // its current id, and id itself stays unchanged.
        if (entity.id == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.id);
        }
      break;
	  }
	}
  }
}
