package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.geiger.engage.android.R;

/**
 * Binding for the likes bottom sheet; it has no bound variables, only a header, close button and
 * list.
 */
public final class LikesListBinding extends BottomSheetReactionsListBinding {
    public static final SparseIntArray sparseIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        // Indexes 1 to 3 here must match the order of the casts passed to the superclass.
        sparseIds.put(R.id.likesListHeader, 1);
        sparseIds.put(R.id.likesListClose, 2);
        sparseIds.put(R.id.likesListRecyclerView, 3);
    }

    public LikesListBinding(View root) {
        // 4 slots, with index 0 for the root LinearLayout.
        this(root, s5.j_2.O0(root, 4, null, sparseIds));
    }

    private LikesListBinding(View root, Object[] mapped) {
        // Passes the close button before the header, matching the superclass parameter order
        // rather than the index order.
        super(null, root,
                (AppCompatImageView) mapped[2],
                (TextView) mapped[1],
                (RecyclerView) mapped[3]);

        ((LinearLayout) mapped[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        M0();
    }

    @Override
    public final void H0() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean K0() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void M0() {
        synchronized (this) {
            // Single full-rebind bit; H0 only clears it since there is nothing to bind.
            dirtyFlags = 0x1;
        }
        S0();
    }

    @Override
    public final boolean Q0(int localFieldId, int fieldId, Object o) {
        switch (localFieldId) {
            // No observed fields, so every change notification is ignored.
            default -> {
                return false;
            }
        }
    }
}
