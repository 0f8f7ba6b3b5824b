package app.persistence.dao;

import java.util.ArrayList;
import java.util.List;

import com.quaranix.messenger.android.io.persistence.data.Attachment;

/**
 * Subclasses return a new list of rows for a string key.
 */
public abstract class StringKeyedListDao extends BaseDao {
    public abstract ArrayList<Attachment> findByKey(String str);

    /** The attachments whose file is stored on the device (localUri set). */
    public abstract List<Attachment> findAllWithLocalUri();

    /** Forgets the local file of the attachment with this id. */
    public abstract void clearLocalUri(String id);

    public abstract Attachment getAttachment(String serverId);

    public abstract void updateFileServerId(String id, String serverId, String downloadUrl);

    public abstract void updateAttachmentLocation(String attachmentId, String newUrl);

    public abstract int updateStagedUpload(String attachmentId);

    public abstract void updateAttachmentDownloadUrl(String attachmentId, String downloadUrl);
}
