/*
 * Gives typed access to the photo detail screen's toolbar and its ViewPager2 of photos, plus an
 * overlay view that is looked up from the root on demand. Instances come from the static inflate
 * or bind methods for the activity_photo_detail layout, and a concrete subclass supplies the two
 * views to the constructor.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;


import com.quaranix.geiger.engage.android.R;

public abstract class ActivityPhotoDetailBinding extends ViewDataBinding {

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ViewPager2 pager;

    /**
     * The local field count of 0 means this binding tracks no observable data, so its views change
     * only when code sets them directly.
     */
    public ActivityPhotoDetailBinding(Object _bindingComponent, View _root, Toolbar toolbar, ViewPager2 pager) {
        super(_bindingComponent, _root, 0);
        this.toolbar = toolbar;
        this.pager = pager;
    }

    /** The overlay above the photos that a tap on a photo shows or hides (ClickHandler 27). */
    public View getOverlay() { return getRoot().findViewById(R.id.overlay); }

    @NonNull
    public static ActivityPhotoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Inflates activity_photo_detail and returns the binding the library created for it, cast
        // to this type.
        return (ActivityPhotoDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_photo_detail, parent, attachToParent, null);
    }

    public static ActivityPhotoDetailBinding bind(@NonNull View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Wraps an existing view from activity_photo_detail, so the view must have been inflated
        // from that layout.
        return (ActivityPhotoDetailBinding) ViewDataBinding.bind(null, view, R.layout.activity_photo_detail);
    }
}
