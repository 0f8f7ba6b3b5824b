/*
 * Concrete binding for the group-channel contact selection fragment. Its constructor forwards
 * views that the caller has already found straight to the superclass. Because the layout has no
 * bound variables, the class keeps only a dirty-flag word. invalidateAll sets that word and
 * requests a rebind, executeBindings clears it without touching any view, and hasPendingBindings
 * reports whether it is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.ui.custom.search.ToolbarWithSearch;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ContactsSelectionBinding extends ManageGroupChannelBaseFragmentBinding  {

    /**
     * Assigns view ids to slots 1 to 12. No code in this class reads the table, since the
     * constructor receives its views directly.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.baseContactsAppBar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.separator1, 3);
        sViewsWithIds.put(R.id.createGroupChannel, 4);
        sViewsWithIds.put(R.id.nothingSelectedHintView, 5);
        sViewsWithIds.put(R.id.selectedContactsRecyclerView, 6);
        sViewsWithIds.put(R.id.separator2, 7);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 8);
        sViewsWithIds.put(R.id.baseContactsRecyclerView, 9);
        sViewsWithIds.put(R.id.baseContactsEmptyState, 10);
        sViewsWithIds.put(R.id.emptyStateTextView, 11);
        sViewsWithIds.put(R.id.nextButton, 12);
    }
    /**
     * Unlike -1 in the other bindings here, this starts at 0, so a new instance reports no pending
     * bindings until invalidateAll is called.
     */
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so nothing can mark this binding dirty.
        return false;
    }

    /**
     * The views are neither looked up nor checked here, so the caller supplies each one.
     */
    public ContactsSelectionBinding(Object bindingComponent, View root, ConstraintLayout emptyStateLayout,
            RecyclerView contactsRecyclerView, TextView emptyStateTextView, FloatingActionButton nextButton,
            TextView hintTextView, RecyclerView selectedContactsRecyclerView, FrameLayout contactsContainer,
            ToolbarWithSearch toolbar) {
        super(bindingComponent, root, emptyStateLayout, contactsRecyclerView, emptyStateTextView, nextButton,
                hintTextView, selectedContactsRecyclerView, contactsContainer, toolbar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
