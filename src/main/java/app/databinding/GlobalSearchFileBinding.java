/*
 * Data binding base for a global-search file row, exposing its icon, name, date and size views.
 * bind and inflate resolve the concrete subclass for the row layout, and the constructor only
 * stores the views it is handed.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.quaranix.geiger.engage.android.R;

public abstract class GlobalSearchFileBinding extends ViewDataBinding {
    public final AppCompatImageView fileIcon;
    public final TextView fileName;
    public final TextView fileDate;
    public final TextView fileSize;

    /**
     * Parameter order differs from the field declaration order: callers must pass name, icon,
     * size, date in that order, and three of these are TextViews, so a swap still compiles.
     */
    public GlobalSearchFileBinding(
            Object object, View root, TextView fileName, AppCompatImageView fileIcon,
            TextView fileSize, TextView fileDate
    ) {
        // Zero observed local fields, so no data change in this class schedules a rebind.
        super(object, root, 0);
        this.fileName = fileName;
        this.fileIcon = fileIcon;
        this.fileSize = fileSize;
        this.fileDate = fileDate;
    }

    public static GlobalSearchFileBinding bind(View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (GlobalSearchFileBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_global_search_file);
    }

    public static GlobalSearchFileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (GlobalSearchFileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_global_search_file, root, attachToRoot, null);
    }
}
