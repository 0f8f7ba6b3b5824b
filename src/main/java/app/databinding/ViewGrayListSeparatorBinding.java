/*
 * Binds a gray list separator made of one text view, kept in a final field. inflate and bind
 * obtain the concrete binding for the separator layout through the library and cast it. The base
 * constructor is told that no observable fields exist.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.quaranix.geiger.engage.android.R;

public abstract class ViewGrayListSeparatorBinding
        extends ViewDataBinding {

    public ViewGrayListSeparatorBinding(Object component, View root, TextView separatorText) {
        super(component, root, 0);
        this.separatorText = separatorText;
    }

    public static ViewGrayListSeparatorBinding inflate(
            LayoutInflater inflater,

            ViewGroup root,

            boolean attachToRoot) {

        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // With attachToRoot true, the separator is added to root at once; with false, the caller
        // must add it.
        return (ViewGrayListSeparatorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_gray_list_separator, root, attachToRoot, null);

    }

    public static ViewGrayListSeparatorBinding bind(
            View view) {

        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (ViewGrayListSeparatorBinding) ViewDataBinding.bind(null, view, R.layout.view_gray_list_separator);

    }

    public final TextView separatorText;

}
