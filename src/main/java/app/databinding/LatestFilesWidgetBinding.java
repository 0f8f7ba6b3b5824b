package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.views.RecyclerViewSupportingEmptyState;
import com.google.android.material.textview.MaterialTextView;


/**
 * Base binding for the latest files widget row; subclasses hold the view model wiring.
 */
public abstract class LatestFilesWidgetBinding extends ViewDataBinding {
    public final MaterialTextView titleView;
    public final RecyclerViewSupportingEmptyState recyclerView;
    public final MaterialTextView subtitleView;
    protected LiveData mTitle;
    protected LiveData mEmptyText;

    public LatestFilesWidgetBinding(View view, RecyclerViewSupportingEmptyState recyclerViewSupportingEmptyState, MaterialTextView materialTextView, MaterialTextView materialTextView2, Object obj) {
        // The 2 passed to ViewDataBinding is kept as given; the two LiveData fields below are held for subclasses.
        super(obj, view, 2);
        this.titleView = materialTextView;
        this.recyclerView = recyclerViewSupportingEmptyState;
        this.subtitleView = materialTextView2;
    }

    public static LatestFilesWidgetBinding bind(View view) {
        // Reads the shared mapper so the data binding setup has run first.
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Casts whatever ViewDataBinding.G0 returns for this layout; a mismatch fails with ClassCastException.
        return (LatestFilesWidgetBinding) ViewDataBinding.bind((Object) null, view, R.layout.adapter_item_widget_latest_files);
    }

    public static LatestFilesWidgetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Attaching to the parent is left to ViewDataBinding.L0 through the passed flag.
        return (LatestFilesWidgetBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.adapter_item_widget_latest_files, viewGroup, attachToParent, (Object) null);
    }

    public LiveData getTitle() {
        return mTitle;
    }

    public abstract void setTitle(LiveData liveData);

    /** The text shown while the list is empty. */
    public LiveData getEmptyText() {
        return mEmptyText;
    }

    public abstract void setEmptyText(LiveData emptyText);
}
