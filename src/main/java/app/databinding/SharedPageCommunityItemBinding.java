package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;

/**
 * Unlike the plain item bindings, this one reserves one observed field slot.
 */
public abstract class SharedPageCommunityItemBinding extends s5.j_2 {
    @NonNull
    public final ViewTimelineSharedPageBinding communityInfo;
    @NonNull
    public final ConstraintLayout itemLayout;

    public SharedPageCommunityItemBinding(Object _bindingComponent, View _root
        ,ConstraintLayout itemLayout
        ,ViewTimelineSharedPageBinding communityInfo
        ) {
        // One local field slot for observation, while the included community binding is kept as a
        // field.
        super(1, _root, _bindingComponent);
        this.itemLayout = itemLayout;
        this.communityInfo = communityInfo;
    }
    @NonNull
    public static SharedPageCommunityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // reading the shared mapper initialises the binding utility class
        DataBinderMapperImpl mapper = s5.c_2.a;
        // Inflates adapter_item_shared_page_community; the cast assumes the matching generated
        // subclass.
        return (SharedPageCommunityItemBinding) s5.j_2.L0(inflater, R.layout.adapter_item_shared_page_community, parent, attachToParent, null);
    }
    public static SharedPageCommunityItemBinding bind(@NonNull View view) {
        // reading the shared mapper initialises the binding utility class
        DataBinderMapperImpl mapper = s5.c_2.a;
        // The view must belong to this same layout.
        return (SharedPageCommunityItemBinding) s5.j_2.G0(R.layout.adapter_item_shared_page_community, view, null);
    }
}
