/*
 * Binds the share-as-profile-picture item. mapBindings fills a 3-slot array with the root
 * ConstraintLayout at slot 0 and the avatar and text ids at slots 1 and 2, but the constructor
 * gives the parent only the root and a field count of 0. No variables are bound, so each pass just
 * clears the dirty flag.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;

public final class ShareAsProfilePictureBinding extends ShareAsProfilePictureItemBinding {
    public static final SparseIntArray viewIdIndex;
    public long dirtyFlags;

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        viewIdIndex = sparseArray;
        sparseArray.put(R.id.share_as_profile_picture_avatar, 1);
        viewIdIndex.put(R.id.share_as_profile_picture_text, 2);
    }

    public ShareAsProfilePictureBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, viewIdIndex));
    }

    private ShareAsProfilePictureBinding(View root, Object[] bindings) {
        // With zero observable fields, onFieldChange has no local field ids to handle and returns
        // false for any of them.
        super(0, root, null);
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        // Sets dirtyFlags to 1 and requests a rebind, so hasPendingBindings is true until that
        // pass runs.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
