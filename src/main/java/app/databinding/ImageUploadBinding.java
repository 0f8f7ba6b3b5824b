package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;

/**
 * Base for an image upload item: thumbnail, remove button and progress overlay; it observes no
 * fields.
 */
public abstract class ImageUploadBinding extends binding.BaseBinding {

    public final ConstraintLayout container;
    public final ProgressBar progressBar;
    public final FrameLayout progressContainer;
    public final ImageButton removeButton;
    public final ImageView thumbnail;

    /**
     * Argument order is fixed by subclasses that call this constructor with views in this
     * sequence.
     */
    public ImageUploadBinding(Object bindingComponent, View view, ImageButton removeButton, ImageView thumbnail, ProgressBar progressBar, FrameLayout progressContainer, ConstraintLayout container) {
        super(0, view, bindingComponent);
        this.removeButton = removeButton;
        this.thumbnail = thumbnail;
        this.progressBar = progressBar;
        this.progressContainer = progressContainer;
        this.container = container;
    }

    public static ImageUploadBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBinderMapperImpl mapper = binding.BinderRegistry.mapper;
        return (ImageUploadBinding) binding.BaseBinding.inflateLayout(layoutInflater, R.layout.adapter_item_image_upload, viewGroup, attachToParent, null);
    }

    public static ImageUploadBinding bind(View view) {
        DataBinderMapperImpl mapper = binding.BinderRegistry.mapper;
        // Throws ClassCastException if the view's layout maps to another binding type.
        return (ImageUploadBinding) binding.BaseBinding.bindLayout(R.layout.adapter_item_image_upload, view, null);
    }
}
