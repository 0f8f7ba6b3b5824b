/*
 * Concrete binding for a page detail screen with a collapsing app bar, cover and avatar images, a
 * name, a toolbar, an empty-feed message and a subscribe area. Unlike the classes that map views
 * themselves, its constructor receives every view ready-made and hands them straight to
 * PageSubscriptionDetailBinding. sViewsWithIds assigns those view ids to slots 1 to 16. The
 * binding has no variables, so its dirty flags hold only an invalidate-all bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class PageDetailsBinding extends PageSubscriptionDetailBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.pageSubCollapsingToolbar, 2);
        sViewsWithIds.put(R.id.pageSubCollapsingToolbarContent, 3);
        sViewsWithIds.put(R.id.pageCoverImage, 4);
        sViewsWithIds.put(R.id.pageCoverReplacement, 5);
        sViewsWithIds.put(R.id.pageCoverGradientBackground, 6);
        sViewsWithIds.put(R.id.pageAvatar, 7);
        sViewsWithIds.put(R.id.pageImageReplacement, 8);
        sViewsWithIds.put(R.id.pageName, 9);
        sViewsWithIds.put(R.id.pageDetails, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.page_details_activity_fragment_container, 12);
        sViewsWithIds.put(R.id.pageDetailsActivityNoFeed, 13);
        sViewsWithIds.put(R.id.noFeedText, 14);
        sViewsWithIds.put(R.id.subscribeToPageLayout, 15);
        sViewsWithIds.put(R.id.subscribeToPageTextView, 16);
    }

    /**
     * Arguments are forwarded by position, so a caller must supply the views in exactly the
     * superclass's parameter order, even where the parameter names differ from the view ids above.
     */
    public PageDetailsBinding(Object bindingComponent, @androidx.annotation.NonNull View root, AppBarLayout appBarLayout, AppCompatImageView pageAvatar, CoordinatorLayout pageDetails, View pageCoverGradientBackground, AppCompatImageView pageCoverImage, View pageImageReplacement, TextView pageName, FrameLayout pageSubCollapsingToolbar, TextView emptyStateTitle, TextView emptyStateDescription, CollapsingToolbarLayout pageSubCollapsingToolbarContent, FrameLayout subscribeToPageLayout, TextView subscribeToPageTitle, Toolbar toolbar) {
        super(bindingComponent, root, appBarLayout, pageAvatar, pageDetails, pageCoverGradientBackground, pageCoverImage, pageImageReplacement, pageName, pageSubCollapsingToolbar, emptyStateTitle, emptyStateDescription, pageSubCollapsingToolbarContent, subscribeToPageLayout, subscribeToPageTitle, toolbar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts at 0 here and the constructor does not call invalidateAll, so
            // this returns false until invalidateAll has run.
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the only flag; setting it marks everything for rebinding, and requestRebind
            // schedules executeBindings.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // No observable fields are registered, so every change notification is declined.
            return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is bound from data; this only clears the pending state.
            mDirtyFlags = 0;
        }
    }
    /**
     * Defaults to 0, unlike the bindings here that start with all bits set.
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
