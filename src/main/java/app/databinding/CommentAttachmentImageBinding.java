/*
 * Holds the AttachmentWithPreview view of the comment attachment image row. There are two ways to
 * get the binding: inflate the adapter_item_comment_attachment_image layout, or bind a view
 * already inflated from it. Both calls pass a null binding component and cast whatever binding the
 * library creates for that layout to this type.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.views.AttachmentWithPreview;

public abstract class CommentAttachmentImageBinding extends ViewDataBinding {

    public final AttachmentWithPreview attachmentPreview;

    public CommentAttachmentImageBinding(Object bindingComponent, View view, AttachmentWithPreview attachmentWithPreview) {
        // The count 0 means this binding observes no fields, so no change callbacks reach it.
        super(bindingComponent, view, 0);
        this.attachmentPreview = attachmentWithPreview;
    }

    public static CommentAttachmentImageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (CommentAttachmentImageBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.adapter_item_comment_attachment_image, viewGroup, attachToParent, null);
    }

    public static CommentAttachmentImageBinding bind(View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (CommentAttachmentImageBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_comment_attachment_image);
    }
}
