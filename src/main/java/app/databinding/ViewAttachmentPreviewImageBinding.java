/*
 * Abstract data binding for an image preview layout with a caption text and an image view,
 * observing zero fields. bind and inflate ask the data binding library for the class registered to
 * the layout id. playButton is the only non-final view field, and this constructor does not set
 * it, so it stays null until something assigns it.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;


import com.quaranix.geiger.engage.android.R;

public abstract class ViewAttachmentPreviewImageBinding extends ViewDataBinding {
    public final TextView captionText;
    public final ConstraintLayout constraintLayout;
    public final AppCompatImageView previewImage;
    /** Shown again when a GIF preview's loops end (DrawableResourceTarget); the Impl's play-button slot. */
    public View playButton;

    public ViewAttachmentPreviewImageBinding(Object bindingComponent, View view, ConstraintLayout constraintLayout, TextView captionText, AppCompatImageView previewImage) {
        // Zero observable fields.
        super(bindingComponent, view, 0);
        // The locals only rename the parameters, so constraintLayout and captionText reach their
        // like-named fields.
        ConstraintLayout constraintLayout2 = constraintLayout;
        TextView textView = captionText;
        this.constraintLayout = constraintLayout2;
        this.captionText = textView;
        this.previewImage = previewImage;
    }

    public static ViewAttachmentPreviewImageBinding bind(View view) {
        DataBindingComponent dataBinderMapperImpl = DataBindingUtil.getDefaultComponent();
        // The cast relies on the library returning the class registered for this layout id.
        return (ViewAttachmentPreviewImageBinding) ViewDataBinding.bind(null, view, R.layout.view_attachment_preview_image);
    }

    public static ViewAttachmentPreviewImageBinding inflate(LayoutInflater inflater, ViewGroup component, boolean attachToRoot) {
        DataBindingComponent dataBinderMapperImpl = DataBindingUtil.getDefaultComponent();
        // The layout id selects the concrete class, and attachToRoot is passed through.
        return (ViewAttachmentPreviewImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_attachment_preview_image, component, attachToRoot, null);
    }
}
