/*
 * Gives a language list row typed access to its ImageView and TextView; the static bind and
 * inflate methods obtain the binding for the adapter_item_language layout via ViewDataBinding and
 * cast it.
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

public abstract class AdapterItemLanguageBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final TextView textView;

    public AdapterItemLanguageBinding(View _root, ImageView imageView, TextView textView, Object _bindingComponent) {
        // Zero observable local fields: the row binds no LiveData or observable values, so
        // field-change callbacks have nothing to track.
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.textView = textView;
    }

    public static AdapterItemLanguageBinding bind(View view) {
        DataBindingComponent databindingComponent = DataBindingUtil.getDefaultComponent();
        return (AdapterItemLanguageBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_language);
    }

    /**
     * Inflates into root without a binding component; attachToRoot decides whether the row is
     * added to root at once.
     */
    public static AdapterItemLanguageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingComponent databindingComponent = DataBindingUtil.getDefaultComponent();
        return (AdapterItemLanguageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_language, root, attachToRoot, null);
    }
}
