/*
 * Binds a shared-page community list item through an abstract data binding that keeps the item's
 * constraint layout and a nested ViewTimelineSharedPageBinding for the community info, both set
 * once in the constructor. inflate builds the item layout and bind wraps an existing root, each
 * casting the library's result to this type.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;

public abstract class SharedPageCommunityItemBinding extends ViewDataBinding {
    @NonNull
    public final ViewTimelineSharedPageBinding communityInfo;
    @NonNull
    public final ConstraintLayout itemLayout;

    public SharedPageCommunityItemBinding(Object _bindingComponent, View _root
        ,ConstraintLayout itemLayout
        ,ViewTimelineSharedPageBinding communityInfo
        ) {
        // Declares one observable-field slot to the base class.
        super(_bindingComponent, _root, 1);
        this.itemLayout = itemLayout;
        // communityInfo is a binding object rather than a view; callers reach its views through
        // it.
        this.communityInfo = communityInfo;
    }
    @NonNull
    public static SharedPageCommunityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // reading the shared mapper initialises the binding utility class
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (SharedPageCommunityItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_shared_page_community, parent, attachToParent, null);
    }
    public static SharedPageCommunityItemBinding bind(@NonNull View view) {
        // reading the shared mapper initialises the binding utility class
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // The view must be this layout's root for the cast to hold.
        return (SharedPageCommunityItemBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_shared_page_community);
    }
}
