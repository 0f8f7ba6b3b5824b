/*
 * Binds the create_single_channel_fragment screen. A root constraint layout holds a search
 * toolbar, a channel recycler list, a content frame, a hint text and a bottom bar. Besides the
 * final view fields the class carries two mutable LiveData fields, headerText and listState. The
 * constructor leaves both null, so they hold values only after other code assigns them. bind and
 * inflate return the concrete subclass the library builds for the layout.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.ui.custom.search.ToolbarWithSearch;


public abstract class CreateSingleChannelFragmentBinding extends ViewDataBinding {
    public final LinearLayout bottomBar;
    public final FrameLayout contentFrame;
    public final TextView hintText;
    // The header text (BaseContactsBinding binds it to the title); the screen's binding.lifecycleOwner is the data
    // binding's own lifecycle owner.
    public androidx.lifecycle.LiveData headerText;
    // The list's state (CreateChannelContactsFragment sets it; no view binds it).
    public androidx.lifecycle.LiveData listState;
    public final RecyclerView channelList;
    public final ConstraintLayout rootLayout;
    public final ToolbarWithSearch searchToolbar;

    /**
     * The arguments after view are stored in this order: rootLayout, channelList, bottomBar,
     * hintText, contentFrame, searchToolbar. The 1 passed to the base class gives the binding one
     * observed-field slot.
     */
    public CreateSingleChannelFragmentBinding(Object obj, View view, ConstraintLayout constraintLayout, RecyclerView recyclerView, LinearLayout linearLayout, TextView textView, FrameLayout frameLayout, ToolbarWithSearch toolbarWithSearch) {
        super(obj, view, 1);
        this.rootLayout = constraintLayout;
        this.channelList = recyclerView;
        this.bottomBar = linearLayout;
        this.hintText = textView;
        this.contentFrame = frameLayout;
        this.searchToolbar = toolbarWithSearch;
    }

    public static CreateSingleChannelFragmentBinding bind(View view) {
        // Loads the shared binder mapper before binding
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (CreateSingleChannelFragmentBinding) ViewDataBinding.bind(null, view, R.layout.create_single_channel_fragment);
    }

    public static CreateSingleChannelFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Loads the shared binder mapper before inflating
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Each call inflates a fresh view tree with its own binding, and headerText and listState
        // start out null on that new instance.
        return (CreateSingleChannelFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.create_single_channel_fragment, viewGroup, z, null);
    }
}
