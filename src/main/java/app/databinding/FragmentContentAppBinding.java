/*
 * Holds the empty-state text, the list and the swipe-to-refresh wrapper of the content app screen,
 * along with a ContentAppUIModel that callers set. setViewModel stores the model and requests a
 * full rebind. The model is not observed, so later changes inside it reach the views only after
 * another setViewModel or invalidateAll call. inflate and bind get the concrete binding for
 * fragment_content_app from the data binding library.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quaranix.geiger.engage.android.R;

import app.content.ui.ContentAppUIModel;

public abstract class FragmentContentAppBinding extends ViewDataBinding {

    /**
     * Null until setViewModel is called; subclasses read it when they bind.
     */
    protected ContentAppUIModel viewModel;
    /**
     * Returns the stored model as is, or null before any setViewModel call.
     */
    public ContentAppUIModel getViewModel() { return viewModel; }
    /**
     * Each call schedules a full rebind, even when the same model is passed again.
     */
    public void setViewModel(ContentAppUIModel viewModel) { this.viewModel = viewModel; invalidateAll(); }
    @NonNull
    public final com.google.android.material.textview.MaterialTextView emptyText;
    @NonNull
    public final com.quaranix.messenger.android.views.RecyclerViewSupportingEmptyState recyclerView;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

    public FragmentContentAppBinding(Object _bindingComponent, @NonNull android.view.View view, @NonNull com.google.android.material.textview.MaterialTextView emptyText, @NonNull com.quaranix.messenger.android.views.RecyclerViewSupportingEmptyState recyclerView, @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh) {
        // 0 observed local fields, although the viewModel field holds the UI model.
        super(_bindingComponent, view, 0);

        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    public static FragmentContentAppBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // forces the binder mapper to load
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // root may be null; the screen then gets no layout parameters from a parent.
        return (FragmentContentAppBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_content_app, root, attachToRoot, null);
    }

    public static FragmentContentAppBinding bind(@NonNull android.view.View view) {
        // forces the binder mapper to load
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // The view must be the root of a fragment_content_app layout for the library to map it to
        // this class.
        return (FragmentContentAppBinding) ViewDataBinding.bind(null, view, R.layout.fragment_content_app);
    }
}
