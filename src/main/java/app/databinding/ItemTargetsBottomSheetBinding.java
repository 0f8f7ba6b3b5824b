/*
 * Typed handle on one row of the targets bottom sheet, an icon and a label, from the
 * item_targets_bottom_sheet layout.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;


import com.quaranix.geiger.engage.android.R;


public abstract class ItemTargetsBottomSheetBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView label;

    /**
     * The root view comes first and the binding component last here. super receives them in its
     * own order, with zero local field slots.
     */
    public ItemTargetsBottomSheetBinding(View view, ImageView imageView, TextView textView, Object obj) {
        super(obj, view, 0);
        this.icon = imageView;
        this.label = textView;
    }

    /**
     * view must be the root of this layout for the cast to hold.
     */
    public static ItemTargetsBottomSheetBinding bind(View view) {
        DataBindingComponent dataBinderMapperImpl = DataBindingUtil.getDefaultComponent();
        return (ItemTargetsBottomSheetBinding) ViewDataBinding.bind(null, view, R.layout.item_targets_bottom_sheet);
    }

    /**
     * z says whether the inflated row is attached to viewGroup.
     */
    public static ItemTargetsBottomSheetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingComponent dataBinderMapperImpl = DataBindingUtil.getDefaultComponent();
        return (ItemTargetsBottomSheetBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_targets_bottom_sheet, viewGroup, z, null);
    }
}
