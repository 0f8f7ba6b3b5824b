/*
 * Wiki article screen binding made of two included avatar views, includeTop and includeBottom,
 * plus views found by id. includeViewIds and viewIdMap together describe 26 slots: slot 0 is the
 * root, slots 1 and 2 hold the two avatar includes, whose bindings take slots 3 and 4, and slots 5
 * to 25 are found by id. The layout binds no expressions of its own. executeBindings therefore
 * only clears the flags and runs the two avatar bindings, and invalidation and pending checks also
 * cascade to them. Dirty bits are 0x1 for includeTop, 0x2 for includeBottom and 0x4 for a full
 * rebind.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;


public final class WikiArticleBinding extends FragmentWikiDetailsBinding  {
  public static final ViewDataBinding.IncludedLayouts includeViewIds;
  public static final SparseIntArray viewIdMap;

  static {
    // 26 slots are the root in slot 0 plus indexes 1 to 25, which the include and id tables below
    // fill.
    includeViewIds = new ViewDataBinding.IncludedLayouts(26);
    // Each avatar include sits in its own container slot, 1 or 2, and its binding takes the slot
    // given here, 3 or 4.
    includeViewIds.setIncludes(1,
        new String[] {"view_avatar"}, new int[] {3}, new int[] {R.layout.view_avatar});
    includeViewIds.setIncludes(2,
        new String[] {"view_avatar"}, new int[] {4}, new int[] {R.layout.view_avatar});
    // Views reached only by id, in slots 5 to 25. They carry no bound expressions.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.appBar, 5);
    viewIdMap.put(R.id.toolbar, 6);
    viewIdMap.put(R.id.articleFragmentContainer, 7);
    viewIdMap.put(R.id.wikiDetailsLayout, 8);
    viewIdMap.put(R.id.articleErrorViewContainer, 9);
    viewIdMap.put(R.id.tvTryAgain, 10);
    viewIdMap.put(R.id.wikiArticleTitle, 11);
    viewIdMap.put(R.id.pageOrCommunityName, 12);
    viewIdMap.put(R.id.wikiUpdateDate, 13);
    viewIdMap.put(R.id.pageCommunityGroup, 14);
    viewIdMap.put(R.id.articleRecyclerView, 15);
    viewIdMap.put(R.id.authorLabel, 16);
    viewIdMap.put(R.id.senderName, 17);
    viewIdMap.put(R.id.pageCommunityPrivacyText, 18);
    viewIdMap.put(R.id.subArticlesLayout, 19);
    viewIdMap.put(R.id.subArticlesSeparate, 20);
    viewIdMap.put(R.id.subArticlesLabel, 21);
    viewIdMap.put(R.id.subArticlesRecyclerView, 22);
    viewIdMap.put(R.id.showMore, 23);
    viewIdMap.put(R.id.progressContainer, 24);
    viewIdMap.put(R.id.fragmentContainer, 25);
  }

  /**
   * Bits 0x1 and 0x2 are set by onFieldChange for the top and bottom avatar, and 0x4 by
   * invalidateAll. All access is under synchronized(this).
   */
  public long dirtyFlags;

  @Override
  public final void executeBindings() {
    // The old value is not read, because no pass here depends on which bit was set. Clearing it is
    // enough.
    synchronized (this) {
      this.dirtyFlags = 0;
    }
    // The children run bottom first, then top. Each handles only its own pending bits.
    executeBindingsOn(includeBottom);
    executeBindingsOn(includeTop);
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x4L;
    }
    // Both avatar bindings are invalidated too, so a full rebind redraws both includes.
    includeBottom.invalidateAll();
    includeTop.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either include also counts as pending here.
    if (includeBottom.hasPendingBindings()) {
    return true;
    }
    if (includeTop.hasPendingBindings()) {
    return true;
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local id 0 is includeTop, which sets 0x1, and local id 1 is includeBottom, which sets 0x2.
    // Only fieldId 0 dirties either one.
    switch (localFieldId) {
      case 0: {
        return onChangeIncludeTop((ViewAvatarBinding) object, fieldId);
      }
      case 1: {
        return onChangeIncludeBottom((ViewAvatarBinding) object, fieldId);
      }
    }
    return false;
  }
  private boolean onChangeIncludeTop(ViewAvatarBinding IncludeTop, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeIncludeBottom(ViewAvatarBinding IncludeBottom, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  public WikiArticleBinding(Object bindingComponent, View root, LinearLayout appBar,
      NestedScrollView articleDetailsScrollView, RecyclerView articleRecyclerView, TextView auth,
      ConstraintLayout bindFailureViewContainer, FrameLayout fragmentContainer,
      ConstraintLayout holder, CoordinatorLayout coordinator,
      ViewAvatarBinding includeBottom, Group pageCommunityGroup, TextView pageCommunityName,
      TextView seconds, FrameLayout progressContainer, ViewAvatarBinding includeTop,
      TextView senderName, MaterialTextView title1, ConstraintLayout subArticlesLayout,
      RecyclerView subArticlesRecyclerView, MaterialToolbar toolbar, TextView wikiCommunityPrivacyLabel,
      TextView wikiPageSee) {
    // The arguments reach the base in exactly the order received. Reordering them would hand the
    // base fields the wrong views, or fail on the cast, where the types differ.
    super(bindingComponent, root, appBar, articleDetailsScrollView, articleRecyclerView, auth, bindFailureViewContainer, fragmentContainer, holder, coordinator, includeBottom, pageCommunityGroup, pageCommunityName, seconds, progressContainer, includeTop, senderName, title1, subArticlesLayout, subArticlesRecyclerView, toolbar, wikiCommunityPrivacyLabel, wikiPageSee);
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
