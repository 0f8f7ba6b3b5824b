/*
 * Abstract base binding for the view_row_image_group layout, exposing its RelativeLayout row.
 * inflate and bind return whatever ViewDataBinding maps that layout to, cast to this type. The
 * constructor reserves no observable local fields.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quaranix.geiger.engage.android.R;

public abstract class ViewRowImageGroupBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rowLayout;

    public ViewRowImageGroupBinding(Object _bindingComponent, View _root, RelativeLayout rowLayout) {
        // Zero local fields, so subclasses register nothing for change tracking by local id.
        super(_bindingComponent, _root, 0);
        this.rowLayout = rowLayout;
    }

    @NonNull
    public static ViewRowImageGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                              boolean attachToRoot) {
        // touch the shared mapper first
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // A null component is passed; the cast requires that view_row_image_group maps to a
        // subclass of this type.
        return (ViewRowImageGroupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_row_image_group, root, attachToRoot, null);
    }

    public static ViewRowImageGroupBinding bind(@NonNull View view) {
        // touch the shared mapper first
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // The view must come from view_row_image_group for the cast to hold.
        return (ViewRowImageGroupBinding) ViewDataBinding.bind(null, view, R.layout.view_row_image_group);
    }
}
