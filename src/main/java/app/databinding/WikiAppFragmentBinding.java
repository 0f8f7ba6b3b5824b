/*
 * Abstract data-binding holder for the wiki app fragment layout, with its root, flex layout, empty
 * text, list and refresh layout plus a WikiAppViewModel variable. setViewModel stores the model
 * and calls invalidateAll, so a rebind is requested from the concrete binding. bind and inflate
 * resolve fragment_wiki_app through ViewDataBinding and cast the result to this type.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.feature.apps.wikis.WikiAppViewModel;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.textview.MaterialTextView;


public abstract class WikiAppFragmentBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final FlexboxLayout flexLayout;
    public final MaterialTextView emptyText;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    /**
     * Protected so that the concrete binding can read it when it binds.
     */
    protected WikiAppViewModel viewModel;
    public WikiAppViewModel getViewModel() { return viewModel; }
    /**
     * invalidateAll, implemented by the concrete binding, is what schedules the rebind; a null
     * model is stored as it is.
     */
    public void setViewModel(WikiAppViewModel viewModel) { this.viewModel = viewModel; invalidateAll(); }

    public WikiAppFragmentBinding(Object obj, View view, ConstraintLayout constraintLayout, FlexboxLayout flexboxLayout, MaterialTextView materialTextView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        // 2 reserves two local field ids for observed fields.
        super(obj, view, 2);
        this.rootLayout = constraintLayout;
        this.flexLayout = flexboxLayout;
        this.emptyText = materialTextView;
        this.recyclerView = recyclerView;
        this.refreshLayout = swipeRefreshLayout;
    }

    public static WikiAppFragmentBinding bind(View view) {
        DataBindingComponent dataBinderMapperImpl = DataBindingUtil.getDefaultComponent();
        return (WikiAppFragmentBinding) ViewDataBinding.bind(null, view, R.layout.fragment_wiki_app);
    }

    public static WikiAppFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingComponent dataBinderMapperImpl = DataBindingUtil.getDefaultComponent();
        // With z true the inflated root is attached to viewGroup; the cast fails if the library
        // returns another binding type.
        return (WikiAppFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_wiki_app, viewGroup, z, null);
    }
}
