package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.textview.MaterialTextView;

import s5.c_2;
import s5.j_2;

/**
 * Binding base for a latest files row with name, size, date, icon and root layout, and no observed
 * fields.
 */
public abstract class AdapterItemLatestFilesBinding extends j_2 {
    public final MaterialTextView dateText;
    public final AppCompatImageView iconImage;
    public final MaterialTextView nameText;
    public final ConstraintLayout rootLayout;
    public final MaterialTextView sizeText;

    public AdapterItemLatestFilesBinding(Object obj, View view, MaterialTextView nameText, MaterialTextView sizeText, MaterialTextView dateText, AppCompatImageView appCompatImageView, ConstraintLayout rootLayout) {
        super(0, view, obj);
        this.nameText = nameText;
        this.sizeText = sizeText;
        this.dateText = dateText;
        this.iconImage = appCompatImageView;
        this.rootLayout = rootLayout;
    }

    /**
     * Binds an existing view; the cast assumes it was inflated from adapter_item_latest_files.
     */
    public static AdapterItemLatestFilesBinding bind(View view) {
        DataBinderMapperImpl dataBinderMapperImpl = c_2.a;
        return (AdapterItemLatestFilesBinding) j_2.G0(R.layout.adapter_item_latest_files, view, null);
    }

    /**
     * Inflates the latest files row; z decides whether it is attached to viewGroup right away.
     */
    public static AdapterItemLatestFilesBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBinderMapperImpl dataBinderMapperImpl = c_2.a;
        return (AdapterItemLatestFilesBinding) j_2.L0(layoutInflater, R.layout.adapter_item_latest_files, viewGroup, z, null);
    }
}
