package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.lifecycle.o0_2;

import com.quaranix.geiger.engage.android.R;

import databinding.BindingUtil;
import databinding.ViewDataBinding;

public abstract class GlobalSearchHeaderBinding extends ViewDataBinding {
    public o0_2 subtitleLiveData;
    public o0_2 titleLiveData;
    public final TextView headerText;

    public GlobalSearchHeaderBinding(Object _bindingComponent, View _root, TextView headerText2) {
        super(2, _root, _bindingComponent);
        this.headerText = headerText2;
    }

    public static GlobalSearchHeaderBinding bind(View root) {
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        return (GlobalSearchHeaderBinding) bindToLayout(R.layout.adapter_item_global_search_header, root, null);
    }

    public static GlobalSearchHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        return (GlobalSearchHeaderBinding) inflateLayout(inflater, R.layout.adapter_item_global_search_header, root, attachToRoot, null);
    }
}
