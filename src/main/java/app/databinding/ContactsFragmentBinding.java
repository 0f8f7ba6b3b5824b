package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.geiger.engage.android.R;

/**
 * Binding for the contacts fragment with no bound variables; its views are passed in by the
 * caller.
 */
public final class ContactsFragmentBinding extends HomeContactsFragmentBinding {
    public static final SparseIntArray viewIdIndex;
    public long dirtyFlags;

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        viewIdIndex = sparseArray;
        sparseArray.put(R.id.contacts_fragment_recycler_view, 1);
        viewIdIndex.put(R.id.contacts_fragment_loading_state, 2);
        viewIdIndex.put(R.id.contacts_fragment_empty_state, 3);
    }

    public ContactsFragmentBinding(Object bindingComponent, View root, ConstraintLayout contactsContainer, TextView contactsPage, TextView emptyState, RecyclerView recyclerView) {
        super(bindingComponent, root, contactsContainer, contactsPage, emptyState, recyclerView);
    }

    @Override
    public final void H0() {
        // Nothing is bound, so running the bindings only clears the dirty flags.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean K0() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void M0() {
        synchronized (this) {
            // Bit 0 is the only flag and marks a full rebind.
            this.dirtyFlags = 1;
        }
        S0();
    }

    @Override
    public final boolean Q0(int localFieldId, int fieldId, Object object) {
        // No observed fields exist, so every change notice is ignored.
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
