/*
 * Data-binding holder for an expandable group of four image buttons inside a ConstraintLayout
 * container. The constructor stores the buttons as first to fourth, and the getters return the
 * same views under role names. The static factories inflate or bind
 * view_custom_expandable_image_button and cast the result.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;


public abstract class ViewCustomExpandableImageButtonBinding extends ViewDataBinding {
    public final ConstraintLayout buttonContainer;
    public final ImageButton firstButton;
    public final ImageButton fourthButton;
    public final ImageButton secondButton;
    public final ImageButton thirdButton;

    /**
     * Stores the buttons in the order given and then the container. The 0 registers no observable
     * local fields, so nothing here rebinds when a model changes.
     */
    public ViewCustomExpandableImageButtonBinding(Object obj, View view, ImageButton imageButton, ImageButton imageButton2, ImageButton imageButton3, ImageButton imageButton4, ConstraintLayout constraintLayout) {
        super(obj, view, 0);
        this.firstButton = imageButton;
        this.secondButton = imageButton2;
        this.thirdButton = imageButton3;
        this.fourthButton = imageButton4;
        this.buttonContainer = constraintLayout;
    }

    // The layout reads its buttons under their ids' names (ComposerButtonsBinding passes them in id
    // order: attachmentButton, cameraButton, expandButton, galleryButton).
    public ImageButton getAttachmentButton() { return firstButton; }
    /**
     * Each getter returns a stored field without any lookup, so the constructor's parameter order
     * alone decides which button answers to which role name. For example, the second ImageButton
     * passed in is the one getCameraButton returns.
     */
    public ImageButton getCameraButton() { return secondButton; }
    public ImageButton getExpandButton() { return thirdButton; }
    public ImageButton getGalleryButton() { return fourthButton; }

    /**
     * Inflates the button group layout; with attachToParent true the library also adds the root to
     * viewGroup.
     */
    public static ViewCustomExpandableImageButtonBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingComponent dataBinderMapperImpl = DataBindingUtil.getDefaultComponent();
        return (ViewCustomExpandableImageButtonBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_custom_expandable_image_button, viewGroup, attachToParent, null);
    }

    /**
     * Binds a button group view that was already inflated.
     */
    public static ViewCustomExpandableImageButtonBinding bind(View view) {
        DataBindingComponent dataBinderMapperImpl = DataBindingUtil.getDefaultComponent();
        return (ViewCustomExpandableImageButtonBinding) ViewDataBinding.bind(null, view, R.layout.view_custom_expandable_image_button);
    }
}
