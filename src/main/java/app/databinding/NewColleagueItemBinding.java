/*
 * Abstract binding for the new-colleague list item. It pairs a nested avatar binding with a text
 * view for the colleague's name. inflate and bind obtain the concrete binding through the
 * data-binding library for the item's layout and cast it to this type.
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

public abstract class NewColleagueItemBinding extends ViewDataBinding {
    /**
     * This is a nested binding of its own, not a plain view, so it has its own rebind cycle.
     */
    public final ViewAvatarBinding colleagueAvatar;
    public final TextView colleagueNameView;

    public NewColleagueItemBinding(Object _bindingComponent, View _root,
        ViewAvatarBinding colleagueAvatar, TextView colleagueNameView) {
        // The 1 reserves one local field slot for observation, unlike the zero used by the other
        // abstract item bindings here.
        super(_bindingComponent, _root, 1);
        this.colleagueAvatar = colleagueAvatar;
        this.colleagueNameView = colleagueNameView;
    }

    public static NewColleagueItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (NewColleagueItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_new_colleague, root, attachToRoot, null);
    }
    /**
     * The view passed in must be from the new-colleague item layout for the cast to hold.
     */
    public static NewColleagueItemBinding bind(View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (NewColleagueItemBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_new_colleague);
    }
}
