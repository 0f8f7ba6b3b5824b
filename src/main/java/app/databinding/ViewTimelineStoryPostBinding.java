/*
 * Binds a timeline story post. A fourteen-slot mapping finds the header, media, footer and
 * read-confirmation containers and the compose content view. Three included layouts, story
 * confirmed, story to be confirmed and a dark confirmed variant, are bound as nested bindings and
 * registered as contained. The post passes invalidateAll, hasPendingBindings and executeBindings
 * on to all three. The layout sets no values of its own, so one dirty bit tracks the post itself.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.geiger.engage.android.R;


public final class ViewTimelineStoryPostBinding extends TimelineStoryPostBinding {

    @NonNull
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @NonNull
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // Each include names its parent slot, its own slot and its layout: the container in slot 1
        // holds view_story_confirmed, which is bound into slot 4.
        sIncludes.setIncludes(1,
            new String[] {"view_story_confirmed"}, 
            new int[] {4},
            new int[] {R.layout.view_story_confirmed});
        // The container in slot 2 holds view_story_to_be_confirmed, which is bound into slot 5.
        sIncludes.setIncludes(2,
            new String[] {"view_story_to_be_confirmed"}, 
            new int[] {5},
            new int[] {R.layout.view_story_to_be_confirmed});
        // The container in slot 3 holds the dark confirmed layout, which is bound into slot 6.
        sIncludes.setIncludes(3,
            new String[] {"view_story_confirmed_dark"}, 
            new int[] {6},
            new int[] {R.layout.view_story_confirmed_dark});
        // Slots 7 to 13 are found by id; slots 0 to 6 come from layout tags or from the includes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutShareToNetwork, 7);
        sViewsWithIds.put(R.id.clReadConfirmation, 8);
        sViewsWithIds.put(R.id.storyHeader, 9);
        sViewsWithIds.put(R.id.timeLineItemDataLayout, 10);
        sViewsWithIds.put(R.id.contentBlocks, 11);
        sViewsWithIds.put(R.id.clReadConfirmationStatus, 12);
        sViewsWithIds.put(R.id.btnReadConfirmation, 13);
    }
    @NonNull
    public final ViewStoryConfirmedBinding includedStoryConfirmed;
    /**
     * Typed as the base StoryToBeConfirmedBinding, so any subclass built for that layout fits
     * here, including ViewStoryToBeConfirmedBinding, which takes several root views.
     */
    @NonNull
    public final StoryToBeConfirmedBinding includedStoryToBeConfirmed;
    @NonNull
    public final ViewStoryConfirmedDarkBinding includedStoryConfirmedDark;

    public ViewTimelineStoryPostBinding(@NonNull View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 14, sIncludes, sViewsWithIds));
    }

    private ViewTimelineStoryPostBinding(View root, Object[] bindings) {
        // The arguments follow the superclass's order: slots 3, 8, 11, 1, 2, 9 and 10.
        super(null, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.compose.ui.platform.ComposeView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.quaranix.messenger.android.views.StoryHeaderView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            );
        // Type checks for views that the binding does not keep.
        AppCompatButton btnReadConfirmation = (AppCompatButton) bindings[13];
        ConstraintLayout clReadConfirmationStatus = (ConstraintLayout) bindings[12];
        CardView layoutShareToNetwork = (CardView) bindings[7];
        // Clears the mapping tags from the containers the superclass keeps and from the root once
        // mapBindings has used them.
        this.storyFooterLayout.setTag(null);
        this.storyMediaLayout.setTag(null);
        this.headerLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The includes are assigned after the superclass call because these fields belong to this
        // class, and each is marked contained only if its slot was filled.
        this.includedStoryConfirmed = (ViewStoryConfirmedBinding) bindings[4];
        if (this.includedStoryConfirmed != null) {
            setContainedBinding(this.includedStoryConfirmed);
        }
        this.includedStoryToBeConfirmed = (StoryToBeConfirmedBinding) bindings[5];
        if (this.includedStoryToBeConfirmed != null) {
            setContainedBinding(this.includedStoryToBeConfirmed);
        }
        this.includedStoryConfirmedDark = (ViewStoryConfirmedDarkBinding) bindings[6];
        if (this.includedStoryConfirmedDark != null) {
            setContainedBinding(this.includedStoryConfirmedDark);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The includes are invalidated too, so one call refreshes the whole post.
        includedStoryConfirmed.invalidateAll();
        includedStoryToBeConfirmed.invalidateAll();
        includedStoryConfirmedDark.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The post counts as pending if any include is; the includes are checked in declaration
        // order, stopping at the first that is pending.
        if (includedStoryConfirmed.hasPendingBindings()) {
            return true;
        }
        if (includedStoryToBeConfirmed.hasPendingBindings()) {
            return true;
        }
        if (includedStoryConfirmedDark.hasPendingBindings()) {
            return true;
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
        // The post's own flags are cleared first, then each include's pending bindings run, so the
        // nested views are current when this returns.
        executeBindingsOn(includedStoryConfirmed);
        executeBindingsOn(includedStoryToBeConfirmed);
        executeBindingsOn(includedStoryConfirmedDark);
    }
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
