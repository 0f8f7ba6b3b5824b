/*
 * Abstract data-binding base for the adapter_item_documents_app_file row: title and date texts, a
 * file-type icon, a menu icon and the row layout. The static inflate and bind methods obtain the
 * subclass the library builds for that layout.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class DocumentsAppFileItemBinding extends ViewDataBinding {
    public final MaterialTextView titleView;
    public final ConstraintLayout itemLayout;
    public final ImageView iconView;
    public final MaterialTextView dateView;
    public final ImageView menuIcon;

    /**
     * Binds no observable fields (count 0). Each view is stored in the field of its position, so
     * callers must pass them in this order: title, row layout, file-type icon, date, menu icon.
     */
    public DocumentsAppFileItemBinding(Object bindingComponent, View contentView, MaterialTextView titleView,
                                       ConstraintLayout titleView1, ImageView fileTypeIcon, MaterialTextView dateView,
                                       ImageView menuIcon) {
        super(bindingComponent, contentView, 0);
        this.titleView = titleView;
        this.itemLayout = titleView1;
        this.iconView = fileTypeIcon;
        this.dateView = dateView;
        this.menuIcon = menuIcon;
    }

    /**
     * Inflates the row layout, adding it to root only when attachToRoot is true. The cast relies
     * on the library mapping this layout to a subclass of this type.
     */
    public static DocumentsAppFileItemBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                      boolean attachToRoot) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (DocumentsAppFileItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_documents_app_file, root, attachToRoot, null);
    }

    /**
     * Wraps a row view that already exists rather than inflating a new one.
     */
    public static DocumentsAppFileItemBinding bind(View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (DocumentsAppFileItemBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_documents_app_file);
    }
}
