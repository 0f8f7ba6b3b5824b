package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.views.AttachmentDocs;

/**
 * Binding with no expressions around an attachment preview view.
 */
public final class AttachmentPreviewBinding3 extends AttachmentPreviewBinding2  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.timelineDetailAttachmentPreview, 1);
    }

    public AttachmentPreviewBinding3(@androidx.annotation.NonNull View root) {
        // Two slots: 0 the root RelativeLayout, 1 the preview.
        this(root, s5.j_2.O0(root, 2, null, sViewsWithIds));
    }

    private AttachmentPreviewBinding3(View root, Object[] bindings) {
        super(null, root, (AttachmentDocs) bindings[1]);
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        // Clears the layout's binding tag so it is not mistaken for a bound view later.
        relativeLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        M0();
    }

    @Override
    public final boolean K0() {
        synchronized(this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final void M0() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        S0();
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
     * All bits set at first so K0 reports pending work before the first pass.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
