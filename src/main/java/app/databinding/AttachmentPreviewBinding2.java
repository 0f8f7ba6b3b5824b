/*
 * Data binding base for the attachment preview layout, holding its one AttachmentDocs view. bind
 * wraps an existing view and inflate creates a new one; both resolve the concrete subclass through
 * data binding's layout lookup. getContainer hands callers the root view.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.views.AttachmentDocs;

public abstract class AttachmentPreviewBinding2 extends ViewDataBinding {
    public final AttachmentDocs attachmentDocs;

    /** The preview's root, as the file details screen shows and hides it. */
    public View getContainer() { return getRoot(); }

    public AttachmentPreviewBinding2(Object object, View root, AttachmentDocs attachmentDocs) {
        // Zero observed local fields, so no data change tracked by this class schedules a rebind.
        super(object, root, 0);
        this.attachmentDocs = attachmentDocs;
    }

    public static AttachmentPreviewBinding2 bind(View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Casts whatever binding data binding registers for the attachment preview layout, so the
        // view must come from that layout.
        return (AttachmentPreviewBinding2) ViewDataBinding.bind(null, view, R.layout.adapter_item_attachment_preview);
    }

    public static AttachmentPreviewBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (AttachmentPreviewBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_attachment_preview, root, attachToRoot, null);
    }
}
