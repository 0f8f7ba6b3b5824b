/*
 * Binds a document attachment preview with no bound expressions. The public constructor runs
 * mapBindings for nine slots, eight of them looked up by id. The private one casts them to the
 * container, file icon, name, description, download and view buttons, failure icon and progress
 * bar for the base class. It then clears the root FrameLayout's tag, tags the root with this
 * binding and invalidates, and executeBindings only clears the dirty flag.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;

public final class ViewAttachmentBinding extends ViewAttachmentPreviewDocBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.attachmentDocContainer, 1);
        sViewsWithIds.put(R.id.fileIcon, 2);
        sViewsWithIds.put(R.id.attachmentName, 3);
        sViewsWithIds.put(R.id.attachmentDescription, 4);
        sViewsWithIds.put(R.id.downloadAttachmentButton, 5);
        sViewsWithIds.put(R.id.viewAttachmentButton, 6);
        sViewsWithIds.put(R.id.attachmentDownloadFailed, 7);
        sViewsWithIds.put(R.id.progressBar, 8);
    }

    public ViewAttachmentBinding(@NonNull View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 9, null, sViewsWithIds));
    }
    private ViewAttachmentBinding(View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order: description (4),
        // container (1), failure icon (7), name (3), download button (5), file icon (2), progress
        // bar (8), view button (6).
        super(null, root, (TextView) bindings[4], (ConstraintLayout) bindings[1], (ImageView) bindings[7],
                (TextView) bindings[3], (ImageView) bindings[5], (AppCompatImageView) bindings[2],
                (ProgressBar) bindings[8], (ImageView) bindings[6]);
        ((FrameLayout) bindings[0]).setTag(null);
        // Tags the root with this binding under dataBinding so the binding can be found from the
        // view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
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
     * The all-ones start value is overwritten with 0x1 by invalidateAll in the constructor.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
