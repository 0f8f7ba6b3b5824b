/*
 * Binding for a story details container that embeds three included layouts and otherwise binds no
 * expressions. The constructor maps the view tree into 14 slots and passes the views to the base
 * class. It then stores the three included bindings, registers them as children, tags the root and
 * forces a first rebind. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each forward to those three children, so the children are rebound whenever this binding
 * executes.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;


import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.views.StoryHeaderView;


public final class ViewStoryDetailsBinding extends StoryPostDetailsContainerBinding {
    /**
     * 14 slots: the root at 0, three include containers at 1 to 3, the included layouts' bindings
     * at 4 to 6, and seven views found by id at 7 to 13.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(14);
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, with all bits set, so the binding counts as pending before the first
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public final ViewStoryConfirmedBinding mboundView01;
    public final StoryToBeConfirmedBinding mboundView02;
    public final ViewStoryConfirmedDarkBinding mboundView03;

    static {
        String[] confirmedLayouts = {"view_story_confirmed"};
        // The include inside container slot 1 is bound into slot 4; the same pattern pairs slot 2
        // with 5 and slot 3 with 6.
        sIncludes.setIncludes(1, confirmedLayouts, new int[]{4}, new int[]{R.layout.view_story_confirmed});
        String[] toBeConfirmedLayouts = {"view_story_to_be_confirmed"};
        sIncludes.setIncludes(2, toBeConfirmedLayouts, new int[]{5}, new int[]{R.layout.view_story_to_be_confirmed});
        String[] confirmedDarkLayouts = {"view_story_confirmed_dark"};
        sIncludes.setIncludes(3, confirmedDarkLayouts, new int[]{6}, new int[]{R.layout.view_story_confirmed_dark});
        // Plain id lookups for views outside the includes, slots 7 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutShareToNetwork, 7);
        sViewsWithIds.put(R.id.clReadConfirmation, 8);
        sViewsWithIds.put(R.id.storyHeader, 9);
        sViewsWithIds.put(R.id.timeLineItemDataLayout, 10);
        sViewsWithIds.put(R.id.contentBlocks, 11);
        sViewsWithIds.put(R.id.clReadConfirmationStatus, 12);
        sViewsWithIds.put(R.id.btnReadConfirmation, 13);
    }

    public ViewStoryDetailsBinding(View root) {
        // The include table lets mapBindings create the three included bindings while it walks the
        // tree.
        this(root, ViewDataBinding.mapBindings(null, root, 14, sIncludes, sViewsWithIds));
    }

    private ViewStoryDetailsBinding(View root, Object[] bindings) {
        // The argument order must match the base constructor: button 13; containers 3, 8 and 12;
        // web view 11; containers 1 and 2; header 9; layout 10.
        super(null, root, (AppCompatButton) bindings[13], (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[8], (ConstraintLayout) bindings[12], (WebView) bindings[11], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[2], (StoryHeaderView) bindings[9], (ConstraintLayout) bindings[10]);
        CardView shareToNetworkCard = (CardView) bindings[7];
        mediaLayout.setTag(null);
        repliesLayout.setTag(null);
        bodyLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView01 = (ViewStoryConfirmedBinding) bindings[4];
        // setContainedBinding registers the included binding as a child of this one; this happens
        // only if mapBindings produced it.
        if (this.mboundView01 != null) {
            setContainedBinding(this.mboundView01);
        }
        this.mboundView02 = (StoryToBeConfirmedBinding) bindings[5];
        if (this.mboundView02 != null) {
            setContainedBinding(this.mboundView02);
        }
        this.mboundView03 = (ViewStoryConfirmedDarkBinding) bindings[6];
        if (this.mboundView03 != null) {
            setContainedBinding(this.mboundView03);
        }
        // Tagging the root lets the library find this instance for the view instead of creating
        // another.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets its own flag first, then invalidates each child, so the next pass rebinds the
            // whole tree.
            this.mDirtyFlags = 1L;
        }
        this.mboundView01.invalidateAll();
        this.mboundView02.invalidateAll();
        this.mboundView03.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // A child with pending work keeps the parent pending even when the parent's own flag is
        // zero.
        if (this.mboundView01.hasPendingBindings()) {
            return true;
        } else if (this.mboundView02.hasPendingBindings()) {
            return true;
        } else if (this.mboundView03.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each child needs the owner too, because the children's LiveData bindings are observed
        // through it.
        this.mboundView01.setLifecycleOwner(lifecycleOwner);
        this.mboundView02.setLifecycleOwner(lifecycleOwner);
        this.mboundView03.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object arg1, int variableId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // After its own flag is cleared, executeBindingsOn runs each child's pending bindings in
        // order.
        executeBindingsOn(this.mboundView01);
        executeBindingsOn(this.mboundView02);
        executeBindingsOn(this.mboundView03);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
