/*
 * Data-binding class for the call header layout; it resolves its views by slot and has no bindable
 * expressions. The constructor maps the view tree into a four-slot array, passes the cancel text
 * and the phone-number list to the parent, stores itself on the root and marks itself dirty;
 * executeBindings only clears that flag.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.geiger.engage.android.R;


public final class CallHeaderBinding extends BottomSheetCallContactBinding {
    /**
     * Maps each child id to its slot in the array that mapBindings returns. Slot 0 is the root,
     * hence the size 4 below.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long mDirtyFlags;

    static {
        viewIdMap.put(R.id.callHeaderText, 1);
        viewIdMap.put(R.id.contactPhoneNumberRecyclerView, 2);
        viewIdMap.put(R.id.cancelCallText, 3);
    }

    public CallHeaderBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, viewIdMap));
    }

    private CallHeaderBinding(View view, Object[] bindings) {
        // The arguments follow the parent's order: slot 3 (cancelCallText) comes before slot 2
        // (contactPhoneNumberRecyclerView).
        super(null, view, (TextView) bindings[3], (RecyclerView) bindings[2]);
        this.mDirtyFlags = -1L;
        TextView callHeaderText = (TextView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Storing the binding under R.id.dataBinding on the root lets it be found again from the
        // view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
