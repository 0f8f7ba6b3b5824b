/*
 * Concrete binding for the composer buttons layout, which can span several root views. It maps the
 * ids of the expand, attachment, camera and gallery buttons to slots of a bindings array, then
 * passes those buttons and the container to the parent class. It tags the roots so the library can
 * find this binding again. It binds no data: executeBindings only clears the flag that
 * invalidateAll sets.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;

public final class ComposerButtonsBinding extends ViewCustomExpandableImageButtonBinding  {

    /**
     * Maps view ids to array slots: expand 1, attachment 2, camera 3, gallery 4; slot 0, the
     * container, is not in this table.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.expandButton, 1);
        sViewsWithIds.put(R.id.attachmentButton, 2);
        sViewsWithIds.put(R.id.cameraButton, 3);
        sViewsWithIds.put(R.id.galleryButton, 4);
    }

    public ComposerButtonsBinding(@NonNull View[] rootViews) {
        // 5 is the array size, one slot for each mapped view, 0 to 4.
        this(rootViews, ViewDataBinding.mapBindings(null, rootViews, 5, null, sViewsWithIds));
    }
    private ComposerButtonsBinding(@NonNull View[] rootViews, Object[] bindings
        ) {
        // The parent takes attachment, camera, expand, gallery, container, hence slots 2, 3, 1, 4,
        // 0.
        super(null, rootViews[0], (ImageButton) bindings[2], (ImageButton) bindings[3],
            (ImageButton) bindings[1], (ImageButton) bindings[4], (ConstraintLayout) bindings[0]);
        // Clears the container's binding tag once mapBindings has matched it.
        this.buttonContainer.setTag(null);
        // Tags every root with this binding so later lookups on those views return it.
        setRootTag(rootViews);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, meaning full rebind.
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
        // Nothing is observed, so no change can require a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No values go to the views; clearing the flags makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
