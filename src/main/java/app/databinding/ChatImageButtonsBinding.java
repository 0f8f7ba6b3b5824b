/*
 * Data binding for the expandable chat button row: four ImageButtons held by position, with no
 * observable slots, plus role-named getters that map positions to the toggle, document, camera and
 * gallery actions. Instances are created through bind or inflate against
 * expandable_chat_image_buttons_layout.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;


import com.quaranix.geiger.engage.android.R;

public abstract class ChatImageButtonsBinding extends ViewDataBinding {
    public final ImageButton firstButton;
    public final ImageButton fourthButton;
    public final ImageButton secondButton;
    public final ImageButton thirdButton;

    public ChatImageButtonsBinding(Object obj, View view, ImageButton imageButton, ImageButton imageButton2, ImageButton imageButton3, ImageButton imageButton4) {
        // Zero observable slots: nothing in this binding is watched for changes.
        super(obj, view, 0);
        this.firstButton = imageButton;
        this.secondButton = imageButton2;
        this.thirdButton = imageButton3;
        this.fourthButton = imageButton4;
    }

    // ChannelActivity reads the buttons under other names (ComposerActionsBinding passes them in the order
    // attachmentButton, cameraButton, expandButton, galleryButton; the expand button toggles the others).
    public ImageButton getToggleButton() { return thirdButton; }
    /**
     * The document button is the first position, the camera the second and the gallery the fourth,
     * so reordering the constructor arguments changes which action each getter returns.
     */
    public ImageButton getDocumentButton() { return firstButton; }
    public ImageButton getCameraButton() { return secondButton; }
    public ImageButton getGalleryButton() { return fourthButton; }

    /**
     * Resolves the binding class registered for the layout; the cast throws if the view belongs to
     * another layout.
     */
    public static ChatImageButtonsBinding bind(View view) {
        DataBindingComponent dataBinderMapperImpl = DataBindingUtil.getDefaultComponent();
        return (ChatImageButtonsBinding) ViewDataBinding.bind(null, view, R.layout.expandable_chat_image_buttons_layout);
    }

    public static ChatImageButtonsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingComponent dataBinderMapperImpl = DataBindingUtil.getDefaultComponent();
        return (ChatImageButtonsBinding) ViewDataBinding.inflateInternal(layoutInflater, (int) R.layout.expandable_chat_image_buttons_layout, viewGroup, z, null);
    }
}
