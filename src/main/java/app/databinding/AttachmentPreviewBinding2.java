package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.views.AttachmentDocs;

/**
 * Binding for a single attachment preview item holding one AttachmentDocs view.
 */
public abstract class AttachmentPreviewBinding2 extends s5.j_2 {
    public final AttachmentDocs attachmentDocs;

    public AttachmentPreviewBinding2(Object object, View root, AttachmentDocs attachmentDocs) {
        super(0, root, object);
        this.attachmentDocs = attachmentDocs;
    }

    public static AttachmentPreviewBinding2 bind(View view) {
        DataBinderMapperImpl mapper = s5.c_2.a;
        // Existing binding for the attachment preview layout; cast fails for any other layout's
        // binding.
        return (AttachmentPreviewBinding2) s5.j_2.G0(R.layout.adapter_item_attachment_preview, view, null);
    }

    public static AttachmentPreviewBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = s5.c_2.a;
        // Inflates the attachment preview item layout and returns its typed binding.
        return (AttachmentPreviewBinding2) s5.j_2.L0(inflater, R.layout.adapter_item_attachment_preview, root, attachToRoot, null);
    }
}
