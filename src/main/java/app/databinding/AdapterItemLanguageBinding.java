package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;

/**
 * Abstract binding for a language list item with an image and a text view.
 */
public abstract class AdapterItemLanguageBinding extends s5.j_2 {
    public final ImageView imageView;
    public final TextView textView;

    public AdapterItemLanguageBinding(View _root, ImageView imageView, TextView textView, Object _bindingComponent) {
        // Zero local fields, so nothing in this layout is observed for changes.
        super(0, _root, _bindingComponent);
        this.imageView = imageView;
        this.textView = textView;
    }

    /**
     * Binds an existing view of the language item layout; the cast throws if another binding is
     * returned.
     */
    public static AdapterItemLanguageBinding bind(View view) {
        DataBinderMapperImpl databindingComponent = s5.c_2.a;
        return (AdapterItemLanguageBinding) s5.j_2.G0(R.layout.adapter_item_language, view, null);
    }

    public static AdapterItemLanguageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl databindingComponent = s5.c_2.a;
        return (AdapterItemLanguageBinding) s5.j_2.L0(inflater, R.layout.adapter_item_language, root, attachToRoot, null);
    }
}
