package app.databinding;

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
        // Keys are view ids and values are slots in the bindings array; slot 0 is left for the
        // root.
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
        // Nine slots: the root plus the eight mapped views.
        this(root, s5.j_2.O0(root, 9, null, sViewsWithIds));
    }
    private ViewAttachmentBinding(View root, Object[] bindings) {
        // Array slots must match the numbers put into sViewsWithIds above, or the casts hand the
        // wrong views to the superclass.
        super(null, root, (TextView) bindings[4], (ConstraintLayout) bindings[1], (ImageView) bindings[7],
                (TextView) bindings[3], (ImageView) bindings[5], (AppCompatImageView) bindings[2],
                (ProgressBar) bindings[8], (ImageView) bindings[6]);
        ((FrameLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets a later lookup on the same view return this
        // instance.
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty and requests a rebind right after construction.
        M0();
    }

    @Override
    public final void M0() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        S0();
    }

    @Override
    public final boolean K0() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean Q0(int localFieldId, int fieldId, Object object) {
        return false;
    }


    @Override
    public final void H0() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, so K0 reports pending work even before M0 runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
