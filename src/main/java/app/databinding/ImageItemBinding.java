package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;

/**
 * Binds one image preview item; the views are found here but none are kept.
 */
public final class ImageItemBinding extends ItemImageGroupPreviewBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.gifPlayButton, 2);
        sViewsWithIds.put(R.id.moreImageCountTextView, 3);
    }

    public long mDirtyFlags = -1L;

    public ImageItemBinding(final View root) {
        // Four slots: the root plus the three mapped ids.
        this(root, s5.j_2.O0(root, 4, null, sViewsWithIds));
    }

    private ImageItemBinding(final View root, final Object[] bindings) {
        super(0, root, null);
        // These locals are assigned but go unused in this constructor.
        TextView gifPlayButton = (TextView) bindings[2];
        ImageView imageView = (ImageView) bindings[1];
        TextView moreImageCountTextView = (TextView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        M0();
    }

    @Override
    public final void M0() {
        synchronized (this) {
            // One bit is enough, because H0 has nothing to write.
            mDirtyFlags = 0x1L;
        }
        S0();
    }

    @Override
    public final boolean K0() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean Q0(final int localFieldId, final int fieldId, final Object object) {
        // No observed fields, so a change never makes this binding dirty.
        return false;
    }

    @Override
    public final void H0() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
