package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;

public abstract class NewColleagueItemBinding extends s5.j_2 {
    public final AvatarBinding colleagueAvatar;
    public final TextView colleagueNameView;

    public NewColleagueItemBinding(Object _bindingComponent, View _root,
        AvatarBinding colleagueAvatar, TextView colleagueNameView) {
        // One local field is reserved for the included avatar binding so its changes can dirty
        // this one.
        super(1, _root, _bindingComponent);
        this.colleagueAvatar = colleagueAvatar;
        this.colleagueNameView = colleagueNameView;
    }

    public static NewColleagueItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = s5.c_2.a;
        // The cast requires the view to come from adapter_item_new_colleague.
        return (NewColleagueItemBinding) s5.j_2.L0(inflater, R.layout.adapter_item_new_colleague, root, attachToRoot, null);
    }
    public static NewColleagueItemBinding bind(View view) {
        DataBinderMapperImpl mapper = s5.c_2.a;
        return (NewColleagueItemBinding) s5.j_2.G0(R.layout.adapter_item_new_colleague, view, null);
    }
}
