/*
 * Binding for a link preview item: a frame layout root holding one link preview view, with no
 * bound expressions. The constructor maps the tree into two slots and gives slot 1 to the base
 * class. It then clears the root layout's tag, tags the root view with this binding and forces a
 * first rebind. The remaining methods only track the dirty flag.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;


import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.views.LinkPreviewView;

public final class ViewTimelineDetailLinkPreviewBinding extends LinkPreviewItemBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, with all bits set, so the binding counts as pending before invalidateAll first
     * runs.
     */
    public long mDirtyFlags = -1L;

    public ViewTimelineDetailLinkPreviewBinding(View root) {
        // Two slots, for the root and the link preview. No includes, so null is passed for them.
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, sViewsWithIds));
    }

    private ViewTimelineDetailLinkPreviewBinding(View root, Object[] bindings) {
        super(null, root, (LinkPreviewView) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        // Tagging the root lets the library find this instance for the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        // Static initialization finishes before any constructor runs, so this map is filled by the
        // time mapBindings reads it, even though the block appears after the constructors.
        sViewsWithIds.put(R.id.timelineDetailLinkPreview, 1);
    }

    @Override
    public final void invalidateAll() {
        ViewTimelineDetailLinkPreviewBinding viewTimelineDetailLinkPreviewBinding = this;
        synchronized (this) {
            viewTimelineDetailLinkPreviewBinding.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object arg1, int variableId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so clearing the flag is the whole pass.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
