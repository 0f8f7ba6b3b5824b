package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Abstract binding for a documents file row; no observed fields.
 */
public abstract class DocumentsAppFileItemBinding extends s5.j_2 {
    public final MaterialTextView titleView;
    public final ConstraintLayout itemLayout;
    public final ImageView iconView;
    public final MaterialTextView dateView;
    public final ImageView menuIcon;

    public DocumentsAppFileItemBinding(Object bindingComponent, View contentView, MaterialTextView titleView,
                                       ConstraintLayout titleView1, ImageView fileTypeIcon, MaterialTextView dateView,
                                       ImageView menuIcon) {
        super(0, contentView, bindingComponent);
        this.titleView = titleView;
        // The argument named titleView1 is the item layout, and fileTypeIcon is stored as
        // iconView.
        this.itemLayout = titleView1;
        this.iconView = fileTypeIcon;
        this.dateView = dateView;
        this.menuIcon = menuIcon;
    }

    public static DocumentsAppFileItemBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                      boolean attachToRoot) {
        DataBinderMapperImpl mapper = s5.c_2.a;
        // Inflates this row's layout through the shared helper.
        return (DocumentsAppFileItemBinding) s5.j_2.L0(inflater, R.layout.adapter_item_documents_app_file, root, attachToRoot, null);
    }

    public static DocumentsAppFileItemBinding bind(View view) {
        DataBinderMapperImpl mapper = s5.c_2.a;
        // Bind casts the result, so the view must come from this layout.
        return (DocumentsAppFileItemBinding) s5.j_2.G0(R.layout.adapter_item_documents_app_file, view, null);
    }
}
