/*
 * Supplies paged data sources for one prepared Room query: each call to create builds a new
 * ChannelCursorReader over the DAO's database that tracks the attachment, comment and sender
 * tables. The kind fixed at construction only picks the last number passed to that reader.
 */
package app.persistence.dao;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;

public final class AttachmentSenderCommentSource extends DataSource.Factory {
    /**
     * Only 0 and 1 have their own branch; every other value, negative ones included, takes the
     * default.
     */
    public final int kind;
    public final AttachmentDao database;
    public final RoomSQLiteQuery statement;

    public AttachmentSenderCommentSource(AttachmentDao attachmentDao, RoomSQLiteQuery roomSqlQuery, int i) {
        this.kind = i;
        this.database = attachmentDao;
        this.statement = roomSqlQuery;
    }

    public final ChannelCursorReader createRoomTrackingLiveData() {
        switch (kind) {
            case 0:
                // The three branches differ only in the final argument, 3, 4 or 5, which is passed
                // on to ChannelCursorReader unchanged.
                return new ChannelCursorReader(this, this.database._db, this.statement, true, new String[]{"attachment", "comment", "sender"}, 3);
            case 1:
                return new ChannelCursorReader(this, this.database._db, this.statement, true, new String[]{"attachment", "comment", "sender"}, 4);
            default:
                return new ChannelCursorReader(this, this.database._db, this.statement, true, new String[]{"attachment", "comment", "sender"}, 5);
        }
    }

    @Override
    public final DataSource create() {
        // All three branches make the same call, so each call returns a new reader built on the
        // one shared statement.
        switch (kind) {
            case 0:
                return this.createRoomTrackingLiveData();
            case 1:
                return this.createRoomTrackingLiveData();
            default:
                return this.createRoomTrackingLiveData();
        }
    }
}
