/*
 * Concrete binding for the contacts fragment that only forwards its views to the parent and binds
 * no variables. Its constructor neither maps views nor calls invalidateAll, so dirtyFlags starts
 * at 0 and hasPendingBindings reports false until invalidateAll is called.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.geiger.engage.android.R;

public final class ContactsFragmentBinding extends HomeContactsFragmentBinding {
    public static final SparseIntArray viewIdIndex;
    public long dirtyFlags;

    static {
        // Gives slots 1 to 3 to the list, loading and empty-state ids, leaving slot 0 free.
        SparseIntArray sparseArray = new SparseIntArray();
        viewIdIndex = sparseArray;
        sparseArray.put(R.id.contacts_fragment_recycler_view, 1);
        viewIdIndex.put(R.id.contacts_fragment_loading_state, 2);
        viewIdIndex.put(R.id.contacts_fragment_empty_state, 3);
    }

    public ContactsFragmentBinding(Object bindingComponent, View root, ConstraintLayout contactsContainer, TextView contactsPage, TextView emptyState, RecyclerView recyclerView) {
        // Takes views that have already been found, so the caller must locate them; no tags are
        // cleared and no root tag is set here.
        super(bindingComponent, root, contactsContainer, contactsPage, emptyState, recyclerView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
