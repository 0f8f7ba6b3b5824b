package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;

import s5.c_2;
import s5.j_2;

/**
 * Binding base for one bottom sheet target row, holding its icon and label views and no observed
 * fields.
 */
public abstract class ItemTargetsBottomSheetBinding extends j_2 {
    public final ImageView icon;
    public final TextView label;

    public ItemTargetsBottomSheetBinding(View view, ImageView imageView, TextView textView, Object obj) {
        super(0, view, obj);
        this.icon = imageView;
        this.label = textView;
    }

    /**
     * The cast assumes the view was inflated from item_targets_bottom_sheet.
     */
    public static ItemTargetsBottomSheetBinding bind(View view) {
        DataBinderMapperImpl dataBinderMapperImpl = c_2.a;
        return (ItemTargetsBottomSheetBinding) j_2.G0(R.layout.item_targets_bottom_sheet, view, null);
    }

    /**
     * Inflates the target row layout; z decides whether it attaches to viewGroup.
     */
    public static ItemTargetsBottomSheetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBinderMapperImpl dataBinderMapperImpl = c_2.a;
        return (ItemTargetsBottomSheetBinding) j_2.L0(layoutInflater, R.layout.item_targets_bottom_sheet, viewGroup, z, null);
    }
}
