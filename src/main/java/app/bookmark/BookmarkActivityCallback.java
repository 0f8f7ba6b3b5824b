/*
 * Routes one observed value into the saved-bookmarks screen, choosing the handling by kind. Kind 0
 * casts it to a Boolean refresh flag for the swipe-refresh view, kind 1 to a PagedList handed to
 * the adapter, and any other kind to a Long count that toggles the list, the empty-state layout
 * and the count label. Each branch reads the activity's binding or adapter when it is called and
 * returns Unit, so one class serves three different observed values.
 */
package app.bookmark;

import android.view.View;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.feature.bookmark.SavedBookmarkActivity;

import androidx.paging.PagedList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BookmarkActivityCallback implements Function1 {
   public final int kind;
   public final SavedBookmarkActivity activity;

   public BookmarkActivityCallback(SavedBookmarkActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object value) {
      Unit unit = Unit.INSTANCE;
      int kind = this.kind;
      SavedBookmarkActivity activity = this.activity;
      switch (kind) {
      case 0: {
         Boolean refreshing = (Boolean) value;
         activity.getBinding().swipeRefresh.setRefreshing(refreshing);
         return unit;
      }
      case 1: {
         PagedList list = (PagedList) value;
         activity.getAdapter().submitList(list);
         return unit;
      }
      default: {
         Long count = (Long) value;
         // A count of zero shows the empty state without the count line; 8 hides a view and 0 shows it.
         if (count != null && count.longValue() == 0L) {
            activity.getBinding().bookmarkList.setVisibility(View.GONE);
            activity.getBinding().emptyStateLayout.setVisibility(View.VISIBLE);
            activity.getBinding().savedItemsCountLabel.setVisibility(View.GONE);
         } else if (count != null && count > 0L) {
            activity.getBinding().bookmarkList.setVisibility(View.VISIBLE);
            activity.getBinding().emptyStateLayout.setVisibility(View.GONE);
            activity.getBinding().savedItemsCountLabel.setVisibility(View.VISIBLE);
            activity.getBinding().savedItemsCountLabel
                  .setText(activity.getResources()
                  .getQuantityString(R.plurals.bookmarking_amount_items_saved, (int) count.longValue(),
                  Integer.valueOf((int) count.longValue())));
         }
         return unit;
      }
      }
   }
}
