/*
 * Binds the link preview view with no bound expressions: the constructor passes the root layout
 * and the image, title, delete and domain views straight to the base class. Its dirty state is a
 * single bit that invalidateAll sets and executeBindings clears without touching any view, and
 * onFieldChange reports no change.
 */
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
        // Pairs four view ids with slots 1 to 4.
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
            // Clearing the flag ends the pending state; no view is written.
            mDirtyFlags = 0;
        }
    }

    /**
     * It has no initializer and the constructor does not invalidate, so it starts at 0 and
     * hasPendingBindings stays false until invalidateAll sets 0x1.
     */
    public long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
