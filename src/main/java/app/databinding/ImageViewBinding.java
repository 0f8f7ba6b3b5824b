/*
 * Concrete binding for a layout with a ConstraintLayout root and one PhotoView, holding no
 * variables. The constructor finds the PhotoView by its R.id.imageView id, registers itself on the
 * root and requests a first pass. That pass does nothing but clear the dirty flags.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;
import com.github.chrisbanes.photoview.PhotoView;


public final class ImageViewBinding extends PhotoDetailsBinding  {
    /**
     * Maps the view id to binding slot 1. Slot 0 is the root, which is why mapBindings is asked
     * for two slots.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.imageView, 1);
    }

    public long mDirtyFlags = -1L;

    public ImageViewBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, VIEWS_WITH_IDS));
    }
    private  ImageViewBinding(View root, Object[] bindings) {
        super(null, root, ((PhotoView) bindings[1])
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 only keeps hasPendingBindings true until the next executeBindings clears it.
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
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable values are registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
