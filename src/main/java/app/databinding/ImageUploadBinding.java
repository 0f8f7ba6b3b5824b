/*
 * Holds the views of one image upload row: the thumbnail, the remove button, and a progress bar
 * inside its overlay frame, all in a ConstraintLayout container. Two getters return the progress
 * overlay and bar under the names other code reads. Static inflate and bind obtain the binding for
 * the adapter_item_image_upload layout through ViewDataBinding.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;

public abstract class ImageUploadBinding extends ViewDataBinding {

    public final ConstraintLayout container;
    public final ProgressBar progressBar;
    public final FrameLayout progressContainer;
    public final ImageButton removeButton;
    public final ImageView thumbnail;

    public ImageUploadBinding(Object bindingComponent, View view, ImageButton removeButton, ImageView thumbnail, ProgressBar progressBar, FrameLayout progressContainer, ConstraintLayout container) {
        // No observed fields are registered; the parameters arrive in a different order from the
        // field declarations, so each is assigned by name.
        super(bindingComponent, view, 0);
        this.removeButton = removeButton;
        this.thumbnail = thumbnail;
        this.progressBar = progressBar;
        this.progressContainer = progressContainer;
        this.container = container;
    }

    /** The progress overlay under the name its readers use (id imageUploadProgressBarContainer). */
    public FrameLayout getImageUploadProgressBarContainer() { return progressContainer; }

    /**
     * Returns the same ProgressBar as the progressBar field.
     */
    public ProgressBar getImageUploadProgressBar() { return progressBar; }

    public static ImageUploadBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // The result is whatever binding the library creates for this layout, cast to this type; a
        // null binding component is used.
        return (ImageUploadBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.adapter_item_image_upload, viewGroup, attachToParent, null);
    }

    public static ImageUploadBinding bind(View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (ImageUploadBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_image_upload);
    }
}
