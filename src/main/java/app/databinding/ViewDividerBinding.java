/*
 * Exposes the lone divider View of the view_divider layout. Its bind and inflate helpers return
 * the concrete binding registered for that layout, cast to this type.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import com.quaranix.geiger.engage.android.R;


public abstract class ViewDividerBinding extends ViewDataBinding {
    public final View divider;

    /**
     * Takes the root first and the binding component last, unlike the other bindings here; the
     * superclass still receives the component, the root and zero observable slots.
     */
    public ViewDividerBinding(View root, View divider2, Object bindingComponent) {
        super(bindingComponent, root, 0);
        this.divider = divider2;
    }

    public static ViewDividerBinding bind(View root) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (ViewDividerBinding) ViewDataBinding.bind(null, root, R.layout.view_divider);
    }

    public static ViewDividerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (ViewDividerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_divider, root, attachToRoot, null);
    }
}
