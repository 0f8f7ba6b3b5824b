/*
 * Gives typed access to the documents screen: its root layout, title, tag chips container,
 * document list with empty-state support, empty text and progress bar. A DocumentsAppViewModel can
 * be attached; assigning it invalidates every binding so the concrete subclass recomputes all
 * bound values against the new model. Instances come from the static inflate or bind methods for
 * fragment_documents_app.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;


import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.feature.apps.documents.DocumentsAppViewModel;
import com.quaranix.messenger.android.views.RecyclerViewSupportingEmptyState;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentDocumentsAppBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FlexboxLayout tagsLayout;

    @NonNull
    public final MaterialTextView emptyText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final RecyclerViewSupportingEmptyState documentsList;

    /**
     * Null until setViewModel is called, so the subclass's binding code has to tolerate a missing
     * model.
     */
    @Nullable
    protected DocumentsAppViewModel viewModel;
    public DocumentsAppViewModel getViewModel() { return viewModel; }
    /**
     * Marks every binding dirty instead of one flag, so replacing the model, or setting it to
     * null, refreshes every bound view on the next rebind.
     */
    public void setViewModel(DocumentsAppViewModel viewModel) { this.viewModel = viewModel; invalidateAll(); }

    /**
     * The parameters are in layout order, not field order, so callers must pass titleText before
     * tagsLayout. The count of 2 reserves two observable slots for the subclass.
     */
    public FragmentDocumentsAppBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout, MaterialTextView titleText, FlexboxLayout tagsLayout, RecyclerViewSupportingEmptyState documentsList, MaterialTextView emptyText, ProgressBar progressBar) {
        super(_bindingComponent, _root, 2);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.tagsLayout = tagsLayout;
        this.documentsList = documentsList;
        this.emptyText = emptyText;
        this.progressBar = progressBar;
    }

    @NonNull
    public static FragmentDocumentsAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Inflates fragment_documents_app and casts the library's binding for it to this type.
        return (FragmentDocumentsAppBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_documents_app, parent, attachToParent, null);
    }

    public static FragmentDocumentsAppBinding bind(@NonNull View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Wraps a view tree already inflated from fragment_documents_app.
        return (FragmentDocumentsAppBinding) ViewDataBinding.bind(null, view, R.layout.fragment_documents_app);
    }
}
