/*
 * Concrete binding for a channel files image item whose layout holds a ConstraintLayout and a
 * ComposeView. It binds no expressions, so its methods only track whether an invalidation is
 * waiting to be run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;

public final class ImageGalleryBinding extends ViewItemChannelFilesImageBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps the gallery view's id to slot 1.
        sViewsWithIds.put(R.id.imageGallery, 1);
    }

    /**
     * Starts at 0, and the constructor does not call invalidateAll, so no rebind is pending until
     * invalidateAll sets 0x1.
     */
    public long dirtyFlags;

    public ImageGalleryBinding(Object bindingComponent, View root,
                               ConstraintLayout constraintLayout, ComposeView composeView) {
        super(bindingComponent, root, constraintLayout, composeView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings, which here only clears the bit.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change is ignored.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
