/*
 * Concrete binding for a file-upload row: the constructor forwards the dismiss button, file name
 * text, image, progress bar, its container and the root container to the superclass in that order.
 * Rebinding is tracked by a dirty word under this object's lock. invalidateAll sets bit 0 and
 * calls requestRebind, hasPendingBindings tests for any set bit, and executeBindings clears the
 * word; the layout binds no expressions, so no view changes there.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;

public final class FileUploadItemBinding2 extends FileUploadItemBinding  {

    /**
     * Five ids fill slots 1 to 5, with the dismiss button in the last slot though it is the first
     * view parameter of the constructor; this class does not read the table.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fileUploadImageView, 1);
        sViewsWithIds.put(R.id.fileUploadFileNameTextView, 2);
        sViewsWithIds.put(R.id.fileUploadProgressBarContainer, 3);
        sViewsWithIds.put(R.id.fileUploadProgressBar, 4);
        sViewsWithIds.put(R.id.fileUploadDismissButton, 5);
    }

    public FileUploadItemBinding2(Object bindingComponent, View root, ImageButton dismissButton,
            TextView fileNameText, ImageView imageView, ProgressBar progressBar,
            FrameLayout progressBarContainer, ConstraintLayout containerLayout) {
        super(bindingComponent, root, dismissButton, fileNameText, imageView, progressBar, progressBarContainer, containerLayout);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts at 0 and the constructor does not call invalidateAll, so hasPendingBindings stays
     * false until invalidateAll runs.
     */
    public  long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
