/*
 * Concrete binding for the communities list screen that passes the app bar, coordinator layout,
 * tab layout and view pager straight to its superclass. It keeps a dirty-flag word under this
 * object's lock: invalidateAll sets bit 0 and asks for a rebind, hasPendingBindings reports
 * whether any bit is set, and executeBindings clears the word without touching a view, as the
 * layout binds no expressions.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class CommunitiesBinding extends ActivityCommunitiesListBinding  {

    /**
     * Maps the tab layout and view pager to slots 3 and 4; this class never reads the table,
     * because its constructor receives the views already resolved.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.communitiesTabLayout, 3);
        sViewsWithIds.put(R.id.communitiesViewPager, 4);
    }

    public CommunitiesBinding(Object bindingComponent, View root, AppBarLayout appBarLayout,
            CoordinatorLayout coordinatorLayout, TabLayout tabLayout, ViewPager2 viewPager) {
        super(bindingComponent, root, appBarLayout, coordinatorLayout, tabLayout, viewPager);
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
     * Starts at 0 and the constructor does not call invalidateAll, so hasPendingBindings reports
     * false until invalidateAll is called.
     */
    public  long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
