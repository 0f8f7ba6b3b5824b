package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.lifecycle.o0_2;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.views.RecyclerViewSupportingEmptyState;
import com.google.android.material.textview.MaterialTextView;

import s5.c_2;
import s5.j_2;

/**
 * Base binding for the latest files widget row; subclasses hold the view model wiring.
 */
public abstract class LatestFilesWidgetBinding extends j_2 {
    public final MaterialTextView recentFilesFolder;
    public final RecyclerViewSupportingEmptyState recentFilesRecyclerView;
    public final MaterialTextView recentFilesTitle;
    public o0_2 viewModel;
    public o0_2 state;

    public LatestFilesWidgetBinding(View view, RecyclerViewSupportingEmptyState recyclerViewSupportingEmptyState, MaterialTextView materialTextView, MaterialTextView materialTextView2, Object obj) {
        // The 2 passed to j_2 is kept as given; the two o0_2 fields below are held for subclasses.
        super(2, view, obj);
        this.recentFilesFolder = materialTextView;
        this.recentFilesRecyclerView = recyclerViewSupportingEmptyState;
        this.recentFilesTitle = materialTextView2;
    }

    public static LatestFilesWidgetBinding bind(View view) {
        // Reads the shared mapper so the data binding setup has run first.
        DataBinderMapperImpl mapper = c_2.a;
        // Casts whatever j_2.G0 returns for this layout; a mismatch fails with ClassCastException.
        return (LatestFilesWidgetBinding) j_2.G0(R.layout.adapter_item_widget_latest_files, view, (Object) null);
    }

    public static LatestFilesWidgetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBinderMapperImpl mapper = c_2.a;
        // Attaching to the parent is left to j_2.L0 through the passed flag.
        return (LatestFilesWidgetBinding) j_2.L0(layoutInflater, R.layout.adapter_item_widget_latest_files, viewGroup, attachToParent, (Object) null);
    }

    public abstract void setViewModel(o0_2 liveData);
}
