/*
 * Binds a wiki articles screen and shows two LiveData strings from a WikiAppViewModel:
 * articleNotAvailableText goes to headerText and goBackText goes to emptyText. On each pass,
 * executeBindings reads each LiveData from the view model, registers it under local id 0 or 1 so
 * later changes come back through onFieldChange, and then writes its value into the view. A change
 * sets bit 0 or 1; bit 2 is listed for the view model itself and bit 3 means invalidate all.
 * headerText is held by this class, while the other views come from WikiAppFragmentBinding.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.feature.apps.wikis.WikiAppViewModel;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.textview.MaterialTextView;

public final class WikiArticlesBinding extends WikiAppFragmentBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root layout; slots 1 and 2 are not taken from this id table.
        sViewsWithIds.put(R.id.wikisSwipeRefreshLayout, 3);
        sViewsWithIds.put(R.id.wikiArticlesRecyclerView, 4);
        sViewsWithIds.put(R.id.emptyStateView, 5);
    }
    @androidx.annotation.NonNull
    public final MaterialTextView headerText;

    public WikiArticlesBinding(@androidx.annotation.NonNull View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private WikiArticlesBinding(View root, Object[] bindings) {
        // The MaterialTextView in slot 2 goes to the parent, while slot 1 is kept in this class as
        // headerText.
        super(null, root, (ConstraintLayout) bindings[0], (FlexboxLayout) bindings[5], (MaterialTextView) bindings[2],
                (RecyclerView) bindings[4], (SwipeRefreshLayout) bindings[3]);
        this.rootLayout.setTag(null);
        this.emptyText.setTag(null);
        // Assigned here because the parent constructor has no parameter for this view.
        this.headerText = (MaterialTextView) bindings[1];
        this.headerText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets only bit 3, which lies inside both 0xd and 0xe, so the first pass reads, registers
        // and writes both LiveData fields.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local ids 0 and 1 match the updateLiveDataRegistration calls in executeBindings.
                return onChangeViewModelArticleNotAvailableText((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelGoBackText((LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelArticleNotAvailableText(LiveData ViewModelArticleNotAvailableText, int fieldId) {
        // fieldId 0 sets bit 0; flags of 0x1 match mask 0xd but not 0xe, so only headerText is
        // rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoBackText(LiveData ViewModelGoBackText, int fieldId) {
        // Likewise bit 2 of 0x2 matches only mask 0xe, so only emptyText is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets a change that arrives during the bind set
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData viewModelArticleNotAvailableTextGet = null;
        java.lang.String viewModelArticleNotAvailableTextGetValue = null;
        LiveData viewModelGoBackTextGet = null;
        java.lang.String viewModelGoBackTextGetValue = null;
        WikiAppViewModel viewModel = this.viewModel;

        // 0xf is any of the four bits; the inner masks pick one text each, 0xd being bits 0, 2 and
        // 3 for articleNotAvailableText and 0xe being bits 1, 2 and 3 for goBackText, so bit 2
        // refreshes both.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.articleNotAvailableText
                        viewModelArticleNotAvailableTextGet = viewModel.articleNotAvailableText;
                    }
                    // Runs whenever this branch is taken, even with a null view model or field, so
                    // id 0 always tracks the LiveData just read.
                    updateLiveDataRegistration(0, viewModelArticleNotAvailableTextGet);

                    // A null LiveData leaves the value null, so headerText is given null text.
                    if (viewModelArticleNotAvailableTextGet != null) {
                        // read viewModel.articleNotAvailableText value
                        viewModelArticleNotAvailableTextGetValue = (java.lang.String) viewModelArticleNotAvailableTextGet.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.goBackText
                        viewModelGoBackTextGet = viewModel.goBackText;
                    }
                    // Same as for id 0: id 1 tracks the goBackText LiveData just read, including a
                    // null one.
                    updateLiveDataRegistration(1, viewModelGoBackTextGet);

                    if (viewModelGoBackTextGet != null) {
                        // read viewModel.goBackText value
                        viewModelGoBackTextGetValue = (java.lang.String) viewModelGoBackTextGet.getValue();
                    }
            }
        }
        // emptyText is written only when bit 1, 2 or 3 was set.
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.emptyText, viewModelGoBackTextGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.headerText, viewModelArticleNotAvailableTextGetValue);
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll then sets it to exactly 8.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.articleNotAvailableText
        flag 1 (0x2L): viewModel.goBackText
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
