package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.views.AttachmentDocs;

/**
 * Binding for a comment attachment item that wraps a single AttachmentDocs view.
 */
public abstract class AdapterItemCommentAttachmentDocBinding
        extends s5.j_2 {

    public AdapterItemCommentAttachmentDocBinding(Object component, View root, AttachmentDocs attachmentDocs) {
        // The 0 passed up means no observable local fields are watched.
        super(0, root, component);
        this.attachmentDocs = attachmentDocs;
    }

    /**
     * Inflates adapter_item_comment_attachment_doc and casts the result to this type.
     */
    public static AdapterItemCommentAttachmentDocBinding inflate(
            LayoutInflater inflater,

            ViewGroup root,

            boolean attachToRoot) {

        DataBinderMapperImpl mapper = s5.c_2.a;
        return (AdapterItemCommentAttachmentDocBinding) s5.j_2.L0(inflater, R.layout.adapter_item_comment_attachment_doc, root, attachToRoot, null);

    }

    /**
     * The view passed in must come from adapter_item_comment_attachment_doc.
     */
    public static AdapterItemCommentAttachmentDocBinding bind(
            View view) {

        DataBinderMapperImpl mapper = s5.c_2.a;
        return (AdapterItemCommentAttachmentDocBinding) s5.j_2.G0(R.layout.adapter_item_comment_attachment_doc, view, null);

    }

    public final AttachmentDocs attachmentDocs;

}
