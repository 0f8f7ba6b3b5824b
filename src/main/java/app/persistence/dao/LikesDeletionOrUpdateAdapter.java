/*
 * Builds the SQL and binds the parameters Room uses to delete or update one row of the likesEntity
 * table from a LikeEntity, with mode choosing the statement. Rows are keyed by the pair of sender
 * id and target id, so both the delete and the update match on those two columns. bind fills
 * placeholders in SQL order. It binds NULL for null text, 1 or 0 for booleans, and JSON from the
 * DAO's converters for image URLs.
 */
package app.persistence.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.content.LikeEntity;
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase;

/**
 * mode is final and set only in the constructor, so createQuery and bind stay on the same
 * statement for the instance's whole life.
 */
public final class LikesDeletionOrUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    // 0 deletes the row by sender and target, any other value updates the whole row
    public final int mode;
    /**
     * Only this DAO's converters field is used, and only for the image URLs column.
     */
    public final EventDao2 dao;

    public LikesDeletionOrUpdateAdapter(EventDao2 likesDao, CoyoMemoryDatabase database, int mode) {
        super(database);
        this.mode = mode;
        this.dao = likesDao;
    }

    /**
     * The delete has two placeholders. The update has 16: 14 SET values, then senderId and
     * targetId for the WHERE clause.
     */
    @Override
    public final String createQuery() {
        switch (mode) {
            case 0:
                return "DELETE FROM `likesEntity` WHERE `senderId` = ? AND `targetId` = ?";
            default:
                return "UPDATE OR ABORT `likesEntity` SET `senderId` = ?,`senderSlug` = ?,`senderDisplayName` = ?,`senderType` = ?,`imageUrls` = ?,`senderInitials` = ?,`senderColor` = ?,`created` = ?,`modified` = ?,`targetId` = ?,`targetType` = ?,`isPublic` = ?,`externalWorkspaceMember` = ?,`reactionType` = ? WHERE `senderId` = ? AND `targetId` = ?";
        }
    }

    /**
     * Casts to LikeEntity and delegates to the typed overload in both modes.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (mode) {
            case 0:
                bind(statement, (LikeEntity) obj);
                return;
            default:
                bind(statement, (LikeEntity) obj);
                return;
        }
    }

    public final void bind(SupportSQLiteStatement statement, LikeEntity likeEntity) {
        switch (this.mode) {
            case 0: {
                // Indexes 1 and 2 follow the WHERE order, sender first; if either id is null, the
                // NULL comparison matches no row.
                String senderId = likeEntity.getSenderId();
                if (senderId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, senderId);
                }
                String targetId = likeEntity.getTargetId();
                if (targetId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, targetId);
                }
                return;
            }
            default: {
                String senderId = likeEntity.getSenderId();
                if (senderId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, senderId);
                }
                String senderSlug = likeEntity.getSenderSlug();
                if (senderSlug == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, senderSlug);
                }
                String senderDisplayName = likeEntity.getSenderDisplayName();
                if (senderDisplayName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, senderDisplayName);
                }
                String senderType = likeEntity.getSenderType();
                if (senderType == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, senderType);
                }
                // The converter serializes the image URLs, and the result is bound as text without
                // a null branch.
                statement.bindString(5, this.dao.converters.imageUrlsToJson(likeEntity.getImageUrls()));
                String senderInitials = likeEntity.getSenderInitials();
                if (senderInitials == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, senderInitials);
                }
                String senderColor = likeEntity.getSenderColor();
                if (senderColor == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, senderColor);
                }
                statement.bindLong(8, likeEntity.getCreated());
                statement.bindLong(9, likeEntity.getModified());
                String targetId = likeEntity.getTargetId();
                if (targetId == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, targetId);
                }
                String targetType = likeEntity.getTargetType();
                if (targetType == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, targetType);
                }
                // Both flags are stored as 1 for true and 0 for false.
                statement.bindLong(12, likeEntity.isPublic() ? 1L : 0L);
                statement.bindLong(13, likeEntity.getExternalWorkspaceMember() ? 1L : 0L);
                String reactionType = likeEntity.getReactionType();
                if (reactionType == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, reactionType);
                }
                // Placeholders 15 and 16 repeat the key from the entity, so the row matched is the
                // one with the same sender and target. SET writes those same values back, leaving
                // the key unchanged.
                String whereSenderId = likeEntity.getSenderId();
                if (whereSenderId == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, whereSenderId);
                }
                // Reuses the targetId read for placeholder 10 rather than calling the getter
                // again, so both bindings carry the same value.
                if (targetId == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, targetId);
                }
                return;
            }
        }
    }
}
