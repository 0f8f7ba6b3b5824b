package app.persistence.dao;

import java.util.ArrayList;
import java.util.List;

import com.quaranix.messenger.android.io.persistence.data.Attachment;

/**
 * Subclasses return a new list of rows for a string key.
 */
public abstract class StringKeyedListDao extends BaseDao {
    public abstract ArrayList findByKey(String str);

    /** The attachments whose file is stored on the device (localUri set). */
    public abstract List<Attachment> findAllWithLocalUri();

    /** Forgets the local file of the attachment with this id. */
    public abstract void clearLocalUri(String id);
}
