/*
 * Abstract data binding for a layout with a single date text view and no observed fields. bind and
 * inflate return the binding the data binding library registers for that layout id, cast to this
 * type.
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

public abstract class ViewMessageDateHeaderBinding extends ViewDataBinding {
    public final TextView dateText;

    public ViewMessageDateHeaderBinding(Object bindingComponent, View view, TextView dateText) {
        // Zero observable fields.
        super(bindingComponent, view, 0);
        this.dateText = dateText;
    }

    public static ViewMessageDateHeaderBinding bind(View view) {
        DataBindingComponent dataBinderMapperImpl = DataBindingUtil.getDefaultComponent();
        // The layout id lets the library pick the concrete subclass.
        return (ViewMessageDateHeaderBinding) ViewDataBinding.bind(null, view, R.layout.view_message_date_header);
    }

    public static ViewMessageDateHeaderBinding inflate(LayoutInflater inflater, ViewGroup component, boolean attachToRoot) {
        DataBindingComponent dataBinderMapperImpl = DataBindingUtil.getDefaultComponent();
        // attachToRoot is passed through, and the layout id selects the concrete class.
        return (ViewMessageDateHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_message_date_header, component, attachToRoot, null);
    }
}
