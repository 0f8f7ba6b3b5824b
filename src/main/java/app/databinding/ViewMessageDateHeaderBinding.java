package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;

import binding.DataBindingUtil;
import binding.ViewDataBinding;

import com.quaranix.geiger.engage.android.R;

/**
 * Binding base for view_message_date_header, whose only bound view is dateText.
 */
public abstract class ViewMessageDateHeaderBinding extends ViewDataBinding {
    public final TextView dateText;

    public ViewMessageDateHeaderBinding(Object bindingComponent, View view, TextView dateText) {
        super(0, view, bindingComponent);
        this.dateText = dateText;
    }

    public static ViewMessageDateHeaderBinding bind(View view) {
        // Reading the mapper makes sure it is initialized.
        DataBinderMapperImpl dataBinderMapperImpl = DataBindingUtil.sMapper;
        return (ViewMessageDateHeaderBinding) ViewDataBinding.bindInternal(R.layout.view_message_date_header, view, null);
    }

    /**
     * Inflates view_message_date_header; the mapper is read first so it is initialized.
     */
    public static ViewMessageDateHeaderBinding inflate(LayoutInflater inflater, ViewGroup component, boolean attachToRoot) {
        DataBinderMapperImpl dataBinderMapperImpl = DataBindingUtil.sMapper;
        return (ViewMessageDateHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_message_date_header, component, attachToRoot, null);
    }
}
