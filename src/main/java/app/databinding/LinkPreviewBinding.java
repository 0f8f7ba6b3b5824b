package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;

public final class LinkPreviewBinding extends ViewLinkPreviewBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to binding slots; slot 0 is not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linkPreviewImage, 1);
        sViewsWithIds.put(R.id.linkPreviewTitle, 2);
        sViewsWithIds.put(R.id.linkPreviewDelete, 3);
        sViewsWithIds.put(R.id.linkPreviewDomain, 4);
    }

    public LinkPreviewBinding(Object bindingComponent, View root, ConstraintLayout rootLayout,
            ImageView linkPreviewImage, TextView linkPreviewTitle, ImageView linkPreviewDelete,
            TextView linkPreviewDomain) {
        super(bindingComponent, root, rootLayout, linkPreviewImage, linkPreviewTitle, linkPreviewDelete,
                linkPreviewDomain);
    }

    @Override
    public final void M0() {
        synchronized(this) {
                // Replaces any pending bits with a single full-rebind bit before requesting a
                // rebind.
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
        // No observed fields exist, so change notifications never mark anything dirty.
        return false;
    }


    @Override
    public final void H0() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts at zero, unlike the sibling bindings that begin with all bits set.
     */
    public long mDirtyFlags;
}
