/*
 * Concrete binding for a homepage teaser card with a ViewPager2 and its TabLayout indicator. The
 * constructor receives all the views already found and passes them to HomepageWidgetTeaserBinding,
 * so no view lookup happens in this class. There are no variables, so the dirty flags track only
 * an invalidate-all bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewpager2.widget.ViewPager2;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.tabs.TabLayout;

public final class TeaserWidgetBinding extends HomepageWidgetTeaserBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The pager and its indicator take slots 1 and 2.
        sViewsWithIds.put(R.id.teaserWidgetViewPager, 1);
        sViewsWithIds.put(R.id.teaserWidgetViewPagerIndicator, 2);
    }

    public TeaserWidgetBinding(Object bindingComponent, @androidx.annotation.NonNull View root, CardView teaserCard, ViewPager2 teaserWidgetViewPager, TabLayout teaserWidgetViewPagerIndicator) {
        // Views are forwarded by position in the parent's order: the card, then the pager, then
        // the indicator.
        super(bindingComponent, root, teaserCard, teaserWidgetViewPager, teaserWidgetViewPagerIndicator);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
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
     * Defaults to 0 and the constructor never calls invalidateAll, so hasPendingBindings is false
     * until invalidateAll is called.
     */
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
