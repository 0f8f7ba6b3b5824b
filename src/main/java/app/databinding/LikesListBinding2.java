/*
 * Likes list binding with no expressions of its own. The public constructor maps the view tree
 * into six slots using sViewsWithIds. The private constructor passes the close button (slot 3) and
 * the list (slot 5) to the base, clears the LinearLayout root's plain tag, tags the root with this
 * binding and schedules a rebind. The only pending state is mDirtyFlags, and executeBindings just
 * clears it.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.quaranix.geiger.engage.android.R;

public final class LikesListBinding2 extends TargetPostListBinding  {

    /**
     * Slot 0 is the root, so ids start at 1. The highest slot is 5, which is why mapBindings gets
     * 6.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintTitleTargets, 1);
        sViewsWithIds.put(R.id.likesListHeader, 2);
        sViewsWithIds.put(R.id.likesListClose, 3);
        sViewsWithIds.put(R.id.itemContactSmallName, 4);
        sViewsWithIds.put(R.id.likesListRecyclerView, 5);
    }

    /**
     * Starts at -1, so hasPendingBindings is already true before invalidateAll sets 0x1.
     */
    public long mDirtyFlags = -1L;
    public LikesListBinding2(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));

    }
    private LikesListBinding2(View root, Object[] bindings) {
        super(null, root, (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // The binding is stored under R.id.dataBinding, so a lookup on the root view finds it
        // after its plain tag is cleared.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit in use. It stays pending until executeBindings runs.
                mDirtyFlags = 
                0x1L
        ;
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
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
