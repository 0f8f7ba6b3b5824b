/*
 * Holds the views of the channel member list item: the member name TextView and the included
 * contact binding. Static bind and inflate helpers obtain the concrete binding for
 * adapter_item_channel_member through ViewDataBinding.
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


public abstract class ChannelMemberItemBinding extends ViewDataBinding {
    public final AdapterItemContactBinding memberInfo;
    public final TextView memberName;

    public ChannelMemberItemBinding(Object _bindingComponent, View _root, TextView memberName2, AdapterItemContactBinding memberInfo2) {
        // One local field slot, as TimelineSocialBinding uses for each included binding; here
        // memberInfo is the only one.
        super(_bindingComponent, _root, 1);
        this.memberName = memberName2;
        this.memberInfo = memberInfo2;
    }

    public static ChannelMemberItemBinding bind(View root) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (ChannelMemberItemBinding) ViewDataBinding.bind(null, root, R.layout.adapter_item_channel_member);
    }

    public static ChannelMemberItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (ChannelMemberItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_channel_member, root, attachToRoot, null);
    }
}
