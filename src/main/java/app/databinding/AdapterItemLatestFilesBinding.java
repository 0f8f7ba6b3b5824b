/*
 * Holds the views of one adapter_item_latest_files row: the name, size and date texts, an icon and
 * the root constraint layout. A binding is obtained from an inflated row through bind, or by
 * inflating a new row through inflate.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.textview.MaterialTextView;


public abstract class AdapterItemLatestFilesBinding extends ViewDataBinding {
    public final MaterialTextView dateText;
    public final AppCompatImageView iconImage;
    public final MaterialTextView nameText;
    public final ConstraintLayout rootLayout;
    public final MaterialTextView sizeText;

    /**
     * The image parameter is named appCompatImageView but is stored in iconImage; the other
     * parameters map to fields of the same name. No local field slots are reserved, since nothing
     * here is observed.
     */
    public AdapterItemLatestFilesBinding(Object obj, View view, MaterialTextView nameText, MaterialTextView sizeText, MaterialTextView dateText, AppCompatImageView appCompatImageView, ConstraintLayout rootLayout) {
        super(obj, view, 0);
        this.nameText = nameText;
        this.sizeText = sizeText;
        this.dateText = dateText;
        this.iconImage = appCompatImageView;
        this.rootLayout = rootLayout;
    }

    /**
     * Expects the root view of an inflated adapter_item_latest_files row.
     */
    public static AdapterItemLatestFilesBinding bind(View view) {
        DataBindingComponent dataBinderMapperImpl = DataBindingUtil.getDefaultComponent();
        return (AdapterItemLatestFilesBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_latest_files);
    }

    /**
     * z says whether the inflated row is attached to viewGroup right away.
     */
    public static AdapterItemLatestFilesBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingComponent dataBinderMapperImpl = DataBindingUtil.getDefaultComponent();
        return (AdapterItemLatestFilesBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.adapter_item_latest_files, viewGroup, z, null);
    }
}
