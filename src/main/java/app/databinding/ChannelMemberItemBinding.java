package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;

import databinding.BindingUtil;
import databinding.ViewDataBinding;

public abstract class ChannelMemberItemBinding extends ViewDataBinding {
    public final AdapterItemContactBinding memberInfo;
    public final TextView memberName;

    public ChannelMemberItemBinding(Object _bindingComponent, View _root, TextView memberName2, AdapterItemContactBinding memberInfo2) {
        super(1, _root, _bindingComponent);
        this.memberName = memberName2;
        this.memberInfo = memberInfo2;
    }

    public static ChannelMemberItemBinding bind(View root) {
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        return (ChannelMemberItemBinding) bindToLayout(R.layout.adapter_item_channel_member, root, null);
    }

    public static ChannelMemberItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        return (ChannelMemberItemBinding) inflateLayout(inflater, R.layout.adapter_item_channel_member, root, attachToRoot, null);
    }
}
