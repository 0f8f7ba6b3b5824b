/*
 * Binds a shared wiki timeline item that includes a sticky header layout and a news-content
 * layout, alongside a header view, a share text and a flexbox. It has no bound expressions of its
 * own. Each pass, pending check and invalidation is forwarded to both included bindings, and
 * change notices from them set dirty bits on this item.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.views.TimelineHeaderView;
import com.google.android.flexbox.FlexboxLayout;


public final class TimelineWikiBinding extends ViewTimelineSharedWikiBinding {

  public static final ViewDataBinding.IncludedLayouts includes;

  public static final SparseIntArray viewsWithIds;

  public long dirtyFlags;

  static {
    // Five slots: the root includes view_timeline_sticky_header at slot 1 and
    // adapter_item_news_content at slot 2, with the header view at 3 and the share text at 4.
    ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(5);
    includes = includedLayouts;
    includedLayouts.setIncludes(0, new String[]{"view_timeline_sticky_header", "adapter_item_news_content"}, new int[]{1, 2}, new int[]{R.layout.view_timeline_sticky_header, R.layout.adapter_item_news_content});
    SparseIntArray sparseIntArray = new SparseIntArray();
    viewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.timelineHeaderWiki, 3);
    sparseIntArray.put(R.id.timelineItemShareTextWiki, 4);
  }

  public TimelineWikiBinding(Object obj, View view, StickyHeaderBinding stickyHeaderBinding, TimelineHeaderView timelineHeaderView, AdapterItemNewsContentBinding adapterItemNewsContentBinding, TextView textView, FlexboxLayout flexboxLayout) {
    // Views arrive ready-made; this constructor does not read the maps above.
    super(obj, view, stickyHeaderBinding, timelineHeaderView, adapterItemNewsContentBinding, textView, flexboxLayout);
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
    }
    // Sticky header runs before news content, and both run even when only one of them changed.
    executeBindingsOn(this.stickyHeader);
    executeBindingsOn(this.newsContent);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    // Stops at the first pending source; the included bindings are checked outside this item's
    // lock.
    if (this.stickyHeader.hasPendingBindings()) {
      return true;
    }
    if (this.newsContent.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Bit 4 is the full-rebind bit; bits 1 and 2 come from news content and sticky header.
      this.dirtyFlags = 4L;
    }
    this.stickyHeader.invalidateAll();
    this.newsContent.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is news content and 1 is the sticky header; any other id is unhandled.
    if (localFieldId == 0) {
      return onChangeNewsContent((AdapterItemNewsContentBinding) object, fieldId);
    }
    if (localFieldId != 1) {
      return false;
    }
    return onChangeStickyHeader((StickyHeaderBinding) object, fieldId);
  }

  private boolean onChangeStickyHeader(StickyHeaderBinding stickyHeaderBinding, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      // Bit 2 records a sticky header change.
      this.dirtyFlags |= 2L;
    }
    return true;
  }

  private boolean onChangeNewsContent(AdapterItemNewsContentBinding adapterItemNewsContentBinding, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      // Bit 1 records a news content change.
      this.dirtyFlags |= 1L;
    }
    return true;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
