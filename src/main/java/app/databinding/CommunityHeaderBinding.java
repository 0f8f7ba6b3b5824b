/*
 * Data-binding class for the community details layout, which has a collapsing-toolbar header. It
 * binds no variables, so its update pass only clears a flag. Its only constructor takes every view
 * already resolved and passes them straight to the superclass in the same order, rather than
 * mapping a view tree itself. The dirty flag starts at 0 and becomes 1 only through invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.views.RowImageGroupView;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class CommunityHeaderBinding extends ActivityCommunityDetailsBinding {

    public static final SparseIntArray viewIdIndexes;

    static {
        // Lists twelve view ids against binding slots 1 to 12; slot 0 is not assigned here.
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.appBarLayout, 1);
        viewIdIndexes.put(R.id.communityCollapsingToolbar, 2);
        viewIdIndexes.put(R.id.pageSubCollapsingToolbarContent, 3);
        viewIdIndexes.put(R.id.communityAvatar, 4);
        viewIdIndexes.put(R.id.communityImageReplacementInitials, 5);
        viewIdIndexes.put(R.id.communityMembersCount, 6);
        viewIdIndexes.put(R.id.communityProtected, 7);
        viewIdIndexes.put(R.id.communityPrivate, 8);
        viewIdIndexes.put(R.id.toolbar, 9);
        viewIdIndexes.put(R.id.communityDetailsContainer, 10);
        viewIdIndexes.put(R.id.requestToJoinCommunityLayout, 11);
        viewIdIndexes.put(R.id.requestToJoinCommunityTextView, 12);
    }

    public CommunityHeaderBinding(@Nullable Object bindingComponent, @NonNull View root, AppCompatImageView backdrop, CollapsingToolbarLayout communityCollapsingToolbar, CoordinatorLayout communityDetailsContainer, FrameLayout headerLayout, TextView memberCount, RowImageGroupView memberImageGroup, TextView protectedCommunity, TextView privateCommunity, FrameLayout requestToJoinCommunityLayout, TextView requestToJoinCommunityTextView, Toolbar toolbar) {
        // Arguments go through unchanged and in order, so callers must follow the superclass's
        // parameter order, for example the member-count text view before the image group.
        super(bindingComponent, root, backdrop, communityCollapsingToolbar, communityDetailsContainer, headerLayout, memberCount, memberImageGroup, protectedCommunity, privateCommunity, requestToJoinCommunityLayout, requestToJoinCommunityTextView, toolbar);
    }

    /**
     * Has no initializer, and the constructor does not call invalidateAll, so a new instance
     * reports no pending bindings until invalidateAll runs.
     */
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound to views; clearing the flag is the whole update.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) return false;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
