/*
 * Abstract data binding for a fragment layout with two recycler views, a search toolbar, a create
 * button, header and empty texts, and a fragment container. It binds no variables and observes
 * zero fields. Besides the public view fields, it has three alias getters, so screens sharing this
 * layout can reach the same views under their own names. bind and inflate delegate to the data
 * binding library with the layout id.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;


import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.ui.custom.search.ToolbarWithSearch;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ManageGroupChannelBaseFragmentBinding extends ViewDataBinding {
    public final RecyclerView channelList;
    public final FloatingActionButton createButton;
    public final FrameLayout fragmentContainer;
    public final TextView emptyText;
    public final RecyclerView recyclerView;
    public final ConstraintLayout constraintLayout;
    public final TextView headerText;
    public final ToolbarWithSearch toolbar;

    public ManageGroupChannelBaseFragmentBinding(Object bindingComponent, View view, ConstraintLayout constraintLayout, RecyclerView channelList, TextView headerText, FloatingActionButton createButton, TextView emptyText, RecyclerView recyclerView, FrameLayout fragmentContainer, ToolbarWithSearch toolbar) {
        // Zero local fields: nothing in this layout is observed.
        super(bindingComponent, view, 0);
        // The locals only rename the parameters. Each view still lands in the field of the same
        // name; for example, channelList goes to this.channelList, not to recyclerView.
        ConstraintLayout constraintLayout2 = constraintLayout;
        TextView textView = headerText;
        RecyclerView recyclerView2 = channelList;
        TextView emptyText2 = emptyText;
        RecyclerView recyclerView3 = recyclerView;
        this.constraintLayout = constraintLayout2;
        this.channelList = recyclerView2;
        this.headerText = textView;
        this.createButton = createButton;
        this.emptyText = emptyText2;
        this.recyclerView = recyclerView3;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }

    /** The selected contacts' strip (R.id.recyclerView) under the name the contact selection screen reads. */
    public RecyclerView getSelectedUsersRecyclerView() {
        // Returns the same instance as the recyclerView field, so both names reach one view.
        return recyclerView;
    }

    /** The create button under the manage screen's name for it (it saves the members there). */
    public FloatingActionButton getSaveButton() {
        // Returns the same instance as createButton.
        return createButton;
    }

    /** The search toolbar under the manage screen's name for it. */
    public ToolbarWithSearch getToolbarLayout() {
        // Returns the same instance as the toolbar field.
        return toolbar;
    }

    public static ManageGroupChannelBaseFragmentBinding bind(View view) {
        DataBindingComponent dataBinderMapperImpl = DataBindingUtil.getDefaultComponent();
        // The cast relies on the library returning the class registered for this layout id.
        return (ManageGroupChannelBaseFragmentBinding) ViewDataBinding.bind(null, view, R.layout.manage_group_channel_base_fragment);
    }

    public static ManageGroupChannelBaseFragmentBinding inflate(LayoutInflater inflater, ViewGroup component, boolean attachToRoot) {
        DataBindingComponent dataBinderMapperImpl = DataBindingUtil.getDefaultComponent();
        // attachToRoot is passed through unchanged, and the layout id selects the concrete binding
        // class.
        return (ManageGroupChannelBaseFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.manage_group_channel_base_fragment, component, attachToRoot, null);
    }
}
