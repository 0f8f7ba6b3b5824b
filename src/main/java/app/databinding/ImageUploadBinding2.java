/*
 * Concrete binding for the image-upload view. It passes the dismiss button, image, progress bar,
 * progress container and root straight to the parent and binds no values. Its methods therefore
 * only keep a single dirty flag for the library's rebind cycle.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;

public final class ImageUploadBinding2 extends ImageUploadBinding {
    /**
     * Maps the image view, progress container, progress bar and dismiss button ids to slots 1 to
     * 4.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();

    /**
     * Starts at 0 because the constructor neither sets it nor calls invalidateAll, so
     * hasPendingBindings returns false until invalidateAll sets it to 1.
     */
    public long dirtyFlags;

    static {
        sViewIds.put(R.id.imageUploadImageView, 1);
        sViewIds.put(R.id.imageUploadProgressBarContainer, 2);
        sViewIds.put(R.id.imageUploadProgressBar, 3);
        sViewIds.put(R.id.imageUploadDismissButton, 4);
    }

    public ImageUploadBinding2(Object obj, View view, ImageButton imageButton, ImageView imageView, ProgressBar progressBar, FrameLayout frameLayout, ConstraintLayout constraintLayout) {
        super(obj, view, imageButton, imageView, progressBar, frameLayout, constraintLayout);
    }

    /**
     * Clearing the flag is the whole pass, because there is no value to write into the views.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * No observed fields exist, so every change report is declined.
     */
    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
