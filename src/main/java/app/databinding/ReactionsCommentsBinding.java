/*
 * Concrete binding for a reactions and comments count view that updates no views itself.
 * executeBindings only clears the dirty flag, invalidateAll sets it and asks for a rebind, and
 * onFieldChange reports no field as handled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;

public final class ReactionsCommentsBinding extends ViewReactionsCommentsCountBinding {

    // view ids mapped to their binding index
    public static final SparseIntArray commentsIds = new SparseIntArray();

    /**
     * Starts at 0 by Java's default and the constructor does not invalidate, so hasPendingBindings
     * stays false until invalidateAll is called.
     */
    public long mDirtyFlags;

    static {
        commentsIds.put(R.id.commentsContent, 2);
        commentsIds.put(R.id.commentsCounter, 3);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return
                    mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Forwards the views straight to the superclass, without mapping, tagging the root or
     * invalidating.
     */
    public ReactionsCommentsBinding(
            Object object,
            View root,
            LinearLayoutCompat contentLayout,
            AppCompatTextView counterText,
            ConstraintLayout rootLayout
    ) {
        super(object, root, contentLayout, counterText, rootLayout);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
