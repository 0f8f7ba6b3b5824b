/*
 * Concrete data binding for a timeline item: a card whose flexbox holds four included layouts,
 * each with its own binding. The static block describes the include slots and the id lookup, and
 * the constructor maps the view tree into seven slots and links the four child bindings.
 * Execution, invalidation, pending checks and the lifecycle owner then fan out to the children. A
 * change reported by a child sets one of bits 1, 2, 4 or 8 in mDirtyFlags, while invalidateAll
 * sets bit 16.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;
import com.google.android.flexbox.FlexboxLayout;


public final class ViewTimelineBinding extends TimelineItemBinding2 {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set, and the constructor's invalidateAll then replaces it with 16.
     */
    public long mDirtyFlags = -1;

    static {
        // Seven slots: 0 is the root ConstraintLayout, 1 the FlexboxLayout, 2 to 5 the included
        // layouts and 6 the card.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        sIncludes = includedLayouts;
        String[] layoutNames = {"view_timeline_sticky_header", "view_timeline_post", "view_reactions_comments_count", "view_timeline_social_components"};
        int[] includeIndexes = {2, 3, 4, 5};
        int[] includeLayoutIds = {R.layout.view_timeline_sticky_header, R.layout.view_timeline_post, R.layout.view_reactions_comments_count, R.layout.view_timeline_social_components};
        // The first argument, 1, places all four includes inside the view in slot 1, the
        // FlexboxLayout. The names, slot indexes and layout ids line up by position.
        includedLayouts.setIncludes(1, layoutNames, includeIndexes, includeLayoutIds);
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The card is found by its id rather than by a binding tag and lands in slot 6.
        sparseIntArray.put(R.id.cardViewTimelineItem, 6);
    }

    public ViewTimelineBinding(View view) {

        // mapBindings walks the inflated tree and fills the seven-slot array that sIncludes and
        // sViewsWithIds describe.
        this(view, ViewDataBinding.mapBindings(null, view, 7, sIncludes, sViewsWithIds));

    }


    private ViewTimelineBinding(View view, Object[] bindings) {
        // Hands the card and the four child bindings to the base class in the order it expects;
        // the slot indexes here must match the static block or the casts fail.
        super(null, view, (CardView) bindings[6], (StickyHeaderBinding) bindings[2], (ViewReactionsCommentsCountBinding) bindings[4], (TimelinePostBinding2) bindings[3], (TimelineSocialComponentsBinding) bindings[5]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((FlexboxLayout) bindings[1]).setTag(null);
        // Link each included binding back to this one.
        if (this.avatar != null) {
            setContainedBinding(this.avatar);
        }
        if (this.content != null) {
            setContainedBinding(this.content);
        }
        if (this.footer != null) {
            setContainedBinding(this.footer);
        }
        if (this.actions != null) {
            setContainedBinding(this.actions);
        }
        // Tagging the root lets DataBindingUtil.getBinding recover this object from the view.
        view.setTag(R.id.dataBinding, this);
        // Replaces the initial -1 with 16 and marks every child dirty before the first rebind.
        invalidateAll();
    }

    // Clears the dirty flags and runs the included bindings.
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // This binding has no expressions of its own, so after clearing its flags it only runs the
        // children, in the order avatar, footer, content, actions.
        executeBindingsOn(this.avatar);
        executeBindingsOn(this.footer);
        executeBindingsOn(this.content);
        executeBindingsOn(this.actions);
    }

    // Reports whether this binding or any included binding is still dirty.
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked only once this binding's own flags are clear; the first dirty child ends the
        // search with true.
        if (this.avatar.hasPendingBindings()) {
            return true;
        }
        if (this.footer.hasPendingBindings()) {
            return true;
        }
        if (this.content.hasPendingBindings()) {
            return true;
        }
        return this.actions.hasPendingBindings();
    }

    // Marks this binding and all included bindings dirty.
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 16 is a bit that no child change sets, so it marks a whole-binding refresh apart
            // from bits 1 to 8.
            this.mDirtyFlags = 16L;
        }
        this.avatar.invalidateAll();
        this.footer.invalidateAll();
        this.content.invalidateAll();
        this.actions.invalidateAll();
        // Requested after the children are marked, so the scheduled rebind finds every binding
        // dirty.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 3 map to the sticky header, reactions count, social components and
        // post bindings, and any other id returns false. Example: id 2 with fieldId 0 reaches
        // onChangeSocialComponents and sets bit 4.
        if (localFieldId == 0) {
            return onChangeStickyHeader((StickyHeaderBinding) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeReactionsCount((ViewReactionsCommentsCountBinding) object, fieldId);
        }
        if (localFieldId == 2) {
            return onChangeSocialComponents((TimelineSocialComponentsBinding) object, fieldId);
        }
        if (localFieldId != 3) {
            return false;
        }
        return onChangePost((TimelinePostBinding2) object, fieldId);
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        // Passes the same owner to each child so their observers follow one lifecycle.
        super.setLifecycleOwner(owner);
        this.avatar.setLifecycleOwner(owner);
        this.footer.setLifecycleOwner(owner);
        this.content.setLifecycleOwner(owner);
        this.actions.setLifecycleOwner(owner);
    }

    private boolean onChangeStickyHeader(StickyHeaderBinding binding, int fieldId) {
        // Only fieldId 0 counts as a change; any other field id leaves the flags untouched and
        // returns false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeReactionsCount(ViewReactionsCommentsCountBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 2 records a change from the reactions count binding.
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeSocialComponents(TimelineSocialComponentsBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 4 records a change from the social components binding.
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangePost(TimelinePostBinding2 binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 8 records a change from the post binding.
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
