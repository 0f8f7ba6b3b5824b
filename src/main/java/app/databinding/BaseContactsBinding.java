/*
 * Binds the contacts list screen and keeps its title text in step with a LiveData. mapBindings
 * fills an 11-slot array from the id table and layout tags. The parent receives the root, the
 * list, the createGroupChannel layout, the empty-state text, the refresh container and the search
 * toolbar, while slot 1 becomes titleView here. Each executeBindings pass reads and clears
 * dirtyFlags under the lock, registers the inherited headerText LiveData as local field 0 and
 * copies its value into titleView. A later change to that value comes back through onFieldChange,
 * which sets bit 0 and leads to another pass.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.ui.custom.search.ToolbarWithSearch;

public final class BaseContactsBinding extends CreateSingleChannelFragmentBinding {
    public static final SparseIntArray viewIdIndex;
    public long dirtyFlags;
    public final TextView titleView;

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        viewIdIndex = sparseArray;
        sparseArray.put(R.id.baseContactsAppBar, 2);
        viewIdIndex.put(R.id.toolbar, 3);
        viewIdIndex.put(R.id.separator1, 4);
        viewIdIndex.put(R.id.createGroupChannel, 5);
        viewIdIndex.put(R.id.separator2, 6);
        viewIdIndex.put(R.id.swipeRefreshLayout, 7);
        viewIdIndex.put(R.id.baseContactsRecyclerView, 8);
        viewIdIndex.put(R.id.baseContactsEmptyState, 9);
        viewIdIndex.put(R.id.emptyStateTextView, 10);
    }

    public BaseContactsBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 11, null, viewIdIndex));
    }

    private BaseContactsBinding(View root, Object[] bindings) {
        super(null, root, (ConstraintLayout) bindings[0], (RecyclerView) bindings[8], (LinearLayout) bindings[5], (TextView) bindings[10], (FrameLayout) bindings[7], (ToolbarWithSearch) bindings[3]);
        this.dirtyFlags = -1;
        // Tag values used during mapping are cleared once the views are captured.
        this.rootLayout.setTag(null);
        TextView textView = (TextView) bindings[1];
        this.titleView = textView;
        textView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        String headerText;
        long dirtyFlags2;
        synchronized (this) {
            // Copying and then zeroing inside the lock means a change that lands during this pass
            // sets fresh bits and triggers its own rebind.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.lifecycle.LiveData liveData = this.headerText;
        // Registering on every pass swaps the observer when headerText now points to a different
        // LiveData, and drops it when the field is null.
        updateLiveDataRegistration(0, liveData);
        // bit 0: the observed text changed, bit 1: full rebind
        if ((3 & dirtyFlags2) == 0 || liveData == null) {
            // Example: after invalidateAll, dirtyFlags2 is 2 and 3 & 2 = 2, so the value is read;
            // a null LiveData leaves headerText null, which clears the title.
            headerText = null;
        } else {
            headerText = (String) liveData.getValue();
        }
        if ((3 & dirtyFlags2) != 0) {
            TextViewBindingAdapter.setText(this.titleView, headerText);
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
            // Value 2 is the full-rebind bit, which executeBindings tests together with bit 0
            // through the mask 3.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLifecycleOwner((androidx.lifecycle.LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLifecycleOwner(androidx.lifecycle.LiveData lifecycleOwner, int fieldId) {
        // field id 0 stands for any change of the observed value
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Only bit 0 is marked here; the true return tells ViewDataBinding to request the rebind.
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
