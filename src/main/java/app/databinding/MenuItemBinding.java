/*
 * Binds a menu-screen row: mapBindings fills a two-slot array, slot 0 with the root CardView and
 * slot 1 with the navigation text, which goes to the superclass. The constructor clears the root's
 * tag, stores itself on the root under R.id.dataBinding and calls invalidateAll. From then on,
 * invalidateAll sets the lock-guarded dirty word, hasPendingBindings reads it and executeBindings
 * clears it without changing a view.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.quaranix.geiger.engage.android.R;


public final class MenuItemBinding extends MenuScreenItemBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menuScreenNavigationItemText, 1);
    }

    public MenuItemBinding(View root) {
        // Size 2 covers the root in slot 0 plus the one id in the table.
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, sViewsWithIds));
    }

    private MenuItemBinding(View root, Object[] bindings) {
        super(null, root, (TextView) bindings[1]);
        final CardView cardView = (CardView) bindings[0];
        // mapBindings has already used this tag to find slot 0, so it is cleared here.
        cardView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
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
            mDirtyFlags = 0;
        }
    }
    /**
     * Every bit is set until the constructor's invalidateAll narrows the word to bit 0.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
