/*
 * Concrete binding for a screen with a CoordinatorLayout root, a ViewPager2 and a Toolbar, holding
 * no variables. The constructor finds both views by id, registers itself on the root and requests
 * a first pass. Every pass only clears the dirty flags.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.quaranix.geiger.engage.android.R;


public final class ViewPagerBinding extends ActivityPhotoDetailBinding  {
    /**
     * viewPager takes slot 1 and toolbar takes slot 2. Slot 0 is the root, which is why
     * mapBindings is asked for three slots.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.viewPager, 1);
        VIEWS_WITH_IDS.put(R.id.toolbar, 2);
    }

    public long mDirtyFlags = -1L;

    public ViewPagerBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, VIEWS_WITH_IDS));
    }
    private  ViewPagerBinding(View root, Object[] bindings) {
        // The superclass takes the toolbar before the pager, the reverse of their slot order.
        super(null, root, ((Toolbar) bindings[2])
            , ((ViewPager2) bindings[1])
            );
        ((CoordinatorLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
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
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable values are registered, so this always returns false.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
