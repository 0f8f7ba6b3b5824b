/*
 * Concrete data binding for the content app fragment, which binds one string, the empty-widgets
 * message from ContentAppUIModel, into emptyText. The public constructor maps the layout into a
 * four-slot array: root 0, empty text 1, and the refresh layout and list from sViewsWithIds. The
 * private constructor passes those views to FragmentContentAppBinding, tags the root with this
 * binding and calls invalidateAll. mDirtyFlags, guarded by the object's lock, decides whether
 * executeBindings rewrites the text.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.views.RecyclerViewSupportingEmptyState;
import com.google.android.material.textview.MaterialTextView;

import app.content.ui.ContentAppUIModel;

public final class ContentAppFragmentBinding extends FragmentContentAppBinding {
    /**
     * Only the refresh layout and the list are mapped by id; slot 1 is not in this map.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.contentAppRefreshLayout, 2);
        sparseIntArray.put(R.id.contentAppFragmentRecyclerView, 3);
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public ContentAppFragmentBinding(View view) {
        // 4 is the slot count: root, empty text, refresh layout and list.
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, sViewsWithIds));
    }

    // The bound views are looked up once and handed on to the real constructor.
    private ContentAppFragmentBinding(View view, Object[] bindings) {
        super(null, view,
                (MaterialTextView) bindings[1],
                (RecyclerViewSupportingEmptyState) bindings[3],
                (SwipeRefreshLayout) bindings[2]);

        mDirtyFlags = -1L;
        // Clears the tags that mapBindings used to find these views.
        emptyText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets the library find this binding again from the root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        String str;
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            str = null;
            this.mDirtyFlags = 0L;
        }
        ContentAppUIModel contentAppUiModel = this.viewModel;
        // Mask 3 covers bit 0 and bit 1, the bit set by invalidateAll; with a null viewModel str
        // stays null and emptyText is given null.
        if ((j & 3) != 0 && contentAppUiModel != null) {
            str = contentAppUiModel.getEmptyWidgetsMessage();
        }
        if ((j & 3) != 0) {
            TextViewBindingAdapter.setText(this.emptyText, str);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 marks a full rebind, so the next pass matches mask 3 and rewrites emptyText.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
