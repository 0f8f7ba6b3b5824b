/*
 * Binds a text-and-image item whose layout has several top-level views. mapBindings walks all
 * roots into a 3-slot array, with the ConstraintLayout at slot 0 and the image and text ids at
 * slots 1 and 2, but only the first root goes to the parent. No variables are bound, so each pass
 * just clears the dirty flag.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;

public final class ViewItemTextImageBinding extends ViewStoryConfirmedBinding {
    public static final SparseIntArray viewIdIndex;
    public long dirtyFlags;

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        viewIdIndex = sparseArray;
        sparseArray.put(R.id.appCompatImageView, 1);
        viewIdIndex.put(R.id.appCompatTextView, 2);
    }

    public ViewItemTextImageBinding(View[] roots) {
        this(roots, ViewDataBinding.mapBindings(null, roots, 3, null, viewIdIndex));
    }

    private ViewItemTextImageBinding(View[] roots, Object[] bindings) {
        // roots[0] serves as the binding's root view; the other roots are reached only through
        // setRootTag.
        super(0, roots[0], null);
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags every root, not only the first, so the binding can be found from any of them.
        setRootTag(roots);
        invalidateAll();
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
