/*
 * Concrete binding for an image attachment preview. The constructor receives the layout, the
 * failure hint and the GIF play button from its caller and passes them to the superclass. Without
 * variables, the only state is a dirty-flag word: invalidateAll sets 0x1 and requests a rebind,
 * executeBindings clears it, and hasPendingBindings tests it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;

public final class ImagePreviewBinding extends ViewAttachmentPreviewImageBinding  {

    /**
     * Assigns view ids to slots 1 to 3. The constructor does not read this table, because the
     * views arrive as arguments.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.gifPlayButton, 2);
        sViewsWithIds.put(R.id.previewFailedHint, 3);
    }
    /**
     * Starts at 0, so a new instance has no pending bindings until invalidateAll runs.
     */
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so every field change is reported as ignored.
        return false;
    }

    public ImagePreviewBinding(Object bindingComponent, View root, ConstraintLayout layout, TextView hintView,
            AppCompatImageView playButton) {
        super(bindingComponent, root, layout, hintView, playButton);
        this.playButton = playButton;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
