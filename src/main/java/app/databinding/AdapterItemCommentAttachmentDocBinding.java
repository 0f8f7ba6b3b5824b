/*
 * Binds the comment-attachment document item, whose only named view is an AttachmentDocs widget
 * kept in a final field. A binding comes either from inflating the item layout or from a view
 * already inflated from it. In both cases the library picks the concrete subclass by layout id.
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

public abstract class AdapterItemCommentAttachmentDocBinding
        extends ViewDataBinding {

    public AdapterItemCommentAttachmentDocBinding(Object component, View root, AttachmentDocs attachmentDocs) {
        // Zero local observable fields, so the item registers no change listeners.
        super(component, root, 0);
        this.attachmentDocs = attachmentDocs;
    }

    public static AdapterItemCommentAttachmentDocBinding inflate(
            LayoutInflater inflater,

            ViewGroup root,

            boolean attachToRoot) {

        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // A null binding component is passed, so no custom component takes part in creating this
        // binding.
        return (AdapterItemCommentAttachmentDocBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_comment_attachment_doc, root, attachToRoot, null);

    }

    public static AdapterItemCommentAttachmentDocBinding bind(
            View view) {

        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (AdapterItemCommentAttachmentDocBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_comment_attachment_doc);

    }

    public final AttachmentDocs attachmentDocs;

}
