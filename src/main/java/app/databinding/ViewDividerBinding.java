package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;

import databinding.BindingUtil;
import databinding.ViewDataBinding;

public abstract class ViewDividerBinding extends ViewDataBinding {
    public final View divider;

    public ViewDividerBinding(View root, View divider2, Object bindingComponent) {
        super(0, root, bindingComponent);
        this.divider = divider2;
    }

    public static ViewDividerBinding bind(View root) {
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        return (ViewDividerBinding) bindToLayout(R.layout.view_divider, root, null);
    }

    public static ViewDividerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        return (ViewDividerBinding) inflateLayout(inflater, R.layout.view_divider, root, attachToRoot, null);
    }
}
