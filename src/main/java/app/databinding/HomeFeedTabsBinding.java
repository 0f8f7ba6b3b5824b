/*
 * Binds the home feed tabs, a linear layout holding a tab layout and a view pager, passing them
 * straight to the parent. It binds no data, so its dirty flag only records whether a pass is
 * pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.tabs.TabLayout;

public final class HomeFeedTabsBinding extends HomeFeedsBinding {

  /**
   * Maps the tab layout to slot 1 and the pager to slot 2; the constructor below takes the views
   * directly and does not read this map.
   */
  public static final SparseIntArray viewsWithIds;

  public long dirtyFlags;

  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    viewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.homeFragmentFeedTabLayout, 1);
    sparseIntArray.put(R.id.homeFragmentFeedViewPager, 2);
  }

  public HomeFeedTabsBinding(Object obj, View view, LinearLayout linearLayout, TabLayout tabLayout, ViewPager2 viewPager2) {
    // dirtyFlags keeps its default 0 here, so hasPendingBindings is false until invalidateAll sets
    // it to 1.
    super(obj, view, linearLayout, tabLayout, viewPager2);
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return this.dirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields, so every change is reported as unhandled.
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
