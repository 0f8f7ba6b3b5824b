/*
 * Binds the homepage fragment layout. A five-slot mapping finds the swipe refresh layout, the hero
 * teaser compose view, the recycler and the empty-state text by id and hands them to the
 * superclass. The constructor then clears the root's mapping tag and registers the binding on the
 * root. The layout has no expressions, so a single dirty bit is all the state it keeps.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import com.quaranix.geiger.engage.android.R;


public final class FragmentHomepageBinding extends HomepageFragmentBinding {

    @NonNull
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.homepageSwipeRefreshLayout, 1);
        sViewsWithIds.put(R.id.heroTeaserView, 2);
        sViewsWithIds.put(R.id.homepageFragmentRecyclerView, 3);
        sViewsWithIds.put(R.id.homepageEmptyStateText, 4);
    }

    public FragmentHomepageBinding(@NonNull View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }
    private FragmentHomepageBinding(View root, Object[] bindings) {
        // The arguments follow the superclass's order rather than slot order: slot 2, then 4, 3
        // and 1.
        super(null, root
            , (androidx.compose.ui.platform.ComposeView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.quaranix.messenger.android.views.RecyclerViewSupportingEmptyState) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All ones until the constructor's invalidateAll sets it to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
