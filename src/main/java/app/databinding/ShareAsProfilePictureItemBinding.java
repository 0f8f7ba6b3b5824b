/*
 * Abstract binding for item_share_as_profile_picture with no view fields. bind and inflate return
 * the concrete subclass the library creates for that layout.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import com.quaranix.geiger.engage.android.R;


public abstract class ShareAsProfilePictureItemBinding extends ViewDataBinding {
    /**
     * Here the caller supplies the observed-field count i, which goes to the base class together
     * with the component obj and the root view.
     */
    public ShareAsProfilePictureItemBinding(int i, View view, Object obj) {
        super(obj, view, i);
    }

    public static ShareAsProfilePictureItemBinding bind(View view) {
        // Loads the shared binder mapper before binding
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (ShareAsProfilePictureItemBinding) ViewDataBinding.bind(null, view, R.layout.item_share_as_profile_picture);
    }

    public static ShareAsProfilePictureItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Loads the shared binder mapper before inflating
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // With z false the caller is responsible for attaching the returned view.
        return (ShareAsProfilePictureItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_share_as_profile_picture, viewGroup, z, null);
    }
}
