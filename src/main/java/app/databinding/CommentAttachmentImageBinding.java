package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.views.AttachmentWithPreview;

/**
 * Base for the comment image attachment item; it observes no fields, as the 0 passed to the
 * superclass shows.
 */
public abstract class CommentAttachmentImageBinding extends binding.BaseBinding {

    public final AttachmentWithPreview attachmentPreview;

    public CommentAttachmentImageBinding(Object bindingComponent, View view, AttachmentWithPreview attachmentWithPreview) {
        super(0, view, bindingComponent);
        this.attachmentPreview = attachmentWithPreview;
    }

    public static CommentAttachmentImageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBinderMapperImpl mapper = binding.BinderRegistry.mapper;
        // The cast succeeds only for the binding class registered for this layout.
        return (CommentAttachmentImageBinding) binding.BaseBinding.inflateLayout(layoutInflater, R.layout.adapter_item_comment_attachment_image, viewGroup, attachToParent, null);
    }

    public static CommentAttachmentImageBinding bind(View view) {
        DataBinderMapperImpl mapper = binding.BinderRegistry.mapper;
        return (CommentAttachmentImageBinding) binding.BaseBinding.bindLayout(R.layout.adapter_item_comment_attachment_image, view, null);
    }
}
