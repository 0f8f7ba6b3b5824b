/*
 * Concrete binding for the likes list sheet. The public constructor maps the layout's views into a
 * four-slot array and hands the header, close icon and recycler view to the superclass. It then
 * clears the root's tag, registers itself on the root and invalidates. Its dirty flags only record
 * whether a pass is pending: executeBindings updates no views, and no field change is handled.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.geiger.engage.android.R;

public final class LikesListBinding extends BottomSheetReactionsListBinding {
    public static final SparseIntArray sparseIds = new SparseIntArray();

    /**
     * The -1 set here is replaced by the invalidateAll at the end of construction, which leaves
     * 0x1.
     */
    public long dirtyFlags = -1L;

    static {
        // Slots 1 to 3 come from these ids and slot 0 is the root, which is why mapBindings is
        // sized 4.
        sparseIds.put(R.id.likesListHeader, 1);
        sparseIds.put(R.id.likesListClose, 2);
        sparseIds.put(R.id.likesListRecyclerView, 3);
    }

    public LikesListBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sparseIds));
    }

    private LikesListBinding(View root, Object[] mapped) {
        super(null, root,
                (AppCompatImageView) mapped[2],
                (TextView) mapped[1],
                (RecyclerView) mapped[3]);

        ((LinearLayout) mapped[0]).setTag(null);

        // Tagging the root with this binding lets data binding hand back this same instance for
        // the view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object o, int fieldId) {
        switch (localFieldId) {
            default -> {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
