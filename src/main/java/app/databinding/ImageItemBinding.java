/*
 * Binds one image group preview item. The constructor maps four slots (the root, image, GIF play
 * button and more-count text), clears the root's tag, stores itself on the root and marks itself
 * dirty. It binds no data, so executeBindings only clears bit 0x1.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;

public final class ImageItemBinding extends ItemImageGroupPreviewBinding {

    /**
     * Slots 1–3 hold the three views found by id; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.gifPlayButton, 2);
        sViewsWithIds.put(R.id.moreImageCountTextView, 3);
    }

    public long mDirtyFlags = -1L;

    public ImageItemBinding(final View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private ImageItemBinding(final View root, final Object[] bindings) {
        super(0, root, null);
        TextView gifPlayButton = (TextView) bindings[2];
        ImageView imageView = (ImageView) bindings[1];
        TextView moreImageCountTextView = (TextView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        // Changes mDirtyFlags from its all-ones start to 0x1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observed fields exist, so every change report is ignored.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
