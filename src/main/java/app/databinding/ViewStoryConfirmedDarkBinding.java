/*
 * Binding for view_story_confirmed_dark that exposes no views of its own; it is obtained through
 * bind or inflate.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import com.quaranix.geiger.engage.android.R;


public abstract class ViewStoryConfirmedDarkBinding extends ViewDataBinding {
    /**
     * i is the number of local field slots, passed to super after the binding component obj.
     */
    public ViewStoryConfirmedDarkBinding(int i, View view, Object obj) {
        super(obj, view, i);
    }

    public static ViewStoryConfirmedDarkBinding bind(View view) {
        DataBindingComponent dataBinderMapperImpl = DataBindingUtil.getDefaultComponent();
        return (ViewStoryConfirmedDarkBinding) ViewDataBinding.bind(null, view, R.layout.view_story_confirmed_dark);
    }

    /**
     * z says whether the inflated view is attached to viewGroup.
     */
    public static ViewStoryConfirmedDarkBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingComponent dataBinderMapperImpl = DataBindingUtil.getDefaultComponent();
        return (ViewStoryConfirmedDarkBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_story_confirmed_dark, viewGroup, z, null);
    }
}
