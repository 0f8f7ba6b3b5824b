/*
 * Binding for the page-subscription screen, whose views carry ids but no expressions, so its dirty
 * bits only record that a rebind was requested. The constructor passes the app bar, coordinator,
 * tab layout and pager straight to the superclass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class PagesBindingImpl extends ActivityPageSubscriptionBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The tab layout and pager take slots 3 and 4 of the binding array.
        sViewsWithIds.put(R.id.pagesTabLayout, 3);
        sViewsWithIds.put(R.id.pagesViewPager, 4);
    }

    public PagesBindingImpl(Object bindingComponent, View root, AppBarLayout appBar, CoordinatorLayout coordinator, TabLayout pagesTabLayout, ViewPager2 pagesViewPager) {
        super(bindingComponent, root, appBar, coordinator, pagesTabLayout, pagesViewPager);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // mDirtyFlags starts at 0, so hasPendingBindings stays false until this sets 0x1.
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so every change report is ignored.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the request bit; there is nothing to copy into the views.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
