/*
 * Binds an attachment preview layout whose root is a RelativeLayout holding one AttachmentDocs
 * view, which is found through the id table in sViewsWithIds. The public constructor maps the
 * root's views into a two-slot array, passes the AttachmentDocs to the parent class and stores
 * this binding on the root under R.id.dataBinding. There are no variables, so the dirty-flag
 * methods only set and clear a single invalidate-all bit.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.views.AttachmentDocs;

public final class AttachmentPreviewBinding3 extends AttachmentPreviewBinding2  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The view with this id fills slot 1 of the array from mapBindings, and slot 0 holds the
        // root RelativeLayout.
        sViewsWithIds.put(R.id.timelineDetailAttachmentPreview, 1);
    }

    public AttachmentPreviewBinding3(@androidx.annotation.NonNull View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, sViewsWithIds));
    }

    private AttachmentPreviewBinding3(View root, Object[] bindings) {
        super(null, root, (AttachmentDocs) bindings[1]);
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        // The root's tag is reset before the binding itself is stored on it under
        // R.id.dataBinding.
        relativeLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets bit 0 and asks for a rebind, so executeBindings runs once after construction.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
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
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to 1; executeBindings then resets it to 0.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
