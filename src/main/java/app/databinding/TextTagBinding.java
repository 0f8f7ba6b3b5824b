package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;


/**
 * Data binding for a layout whose root is a ConstraintLayout holding one tagged TextView at
 * binding slot 1.
 */
public final class TextTagBinding extends ViewTagBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    // No observed fields, so a field change never marks this binding dirty.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Maps the tag text view id to slot 1 so the binding array returns it there.
        sparseIntArray.put(R.id.tagText, 1);
    }

    public TextTagBinding(View view) {
        // Two slots: slot 0 is the root layout, slot 1 the tagged text view.

        this(view, ViewDataBinding.mapBindings(null, view, 2, null, sViewsWithIds));

    }


    private TextTagBinding(View view, Object[] bindings) {
        super(null, view, (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root view with this binding so it can be found again from the view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    // Clears the dirty flags.
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    // Reports whether any dirty flag is still set.
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    // Marks the whole binding dirty.
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // One bit covers the only dirty state this binding has.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
