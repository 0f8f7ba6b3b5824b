package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;

/**
 * Binding for a file row in global search results: icon, name, size and date.
 */
public abstract class GlobalSearchFileBinding extends s5.j_2 {
    public final AppCompatImageView fileIcon;
    public final TextView fileName;
    public final TextView fileDate;
    public final TextView fileSize;

    /**
     * Parameter order differs from field order; several TextView arguments share a type, so
     * swapping them compiles but shows text in the wrong view.
     */
    public GlobalSearchFileBinding(
            Object object, View root, TextView fileName, AppCompatImageView fileIcon,
            TextView fileSize, TextView fileDate
    ) {
        super(0, root, object);
        this.fileName = fileName;
        this.fileIcon = fileIcon;
        this.fileSize = fileSize;
        this.fileDate = fileDate;
    }

    public static GlobalSearchFileBinding bind(View view) {
        DataBinderMapperImpl mapper = s5.c_2.a;
        // Returns the existing binding for the search-file row layout.
        return (GlobalSearchFileBinding) s5.j_2.G0(R.layout.adapter_item_global_search_file, view, null);
    }

    public static GlobalSearchFileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = s5.c_2.a;
        // Inflates the search-file row layout and returns its binding.
        return (GlobalSearchFileBinding) s5.j_2.L0(inflater, R.layout.adapter_item_global_search_file, root, attachToRoot, null);
    }
}
