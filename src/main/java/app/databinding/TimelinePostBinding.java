/*
 * Concrete binding for a timeline survey post: it maps seven slots, wraps the survey view with
 * SurveyPostBinding.bind and hands three included layouts (sticky header, reaction and comment
 * counts, social components) to the parent SurveyItemBinding. It writes no views itself, so each
 * lifecycle method forwards to the three includes. onFieldChange records which of them changed as
 * bit 0x1, 0x2 or 0x4 of mDirtyFlags, and invalidateAll uses 0x8.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;
import com.google.android.flexbox.FlexboxLayout;


public final class TimelinePostBinding extends SurveyItemBinding {

  public static final ViewDataBinding.IncludedLayouts INCLUDES;

  public static final SparseIntArray VIEW_IDS;
  static {
    INCLUDES = new ViewDataBinding.IncludedLayouts(7);
    // The FlexboxLayout in slot 1 holds the three includes, which are bound into slots 3, 4 and 5.
    INCLUDES.setIncludes(1,
            new String[] {"view_timeline_sticky_header", "view_reactions_comments_count", "view_timeline_social_components"},
            new int[] {3, 4, 5},
            new int[] {R.layout.view_timeline_sticky_header, R.layout.view_reactions_comments_count, R.layout.view_timeline_social_components});
    // Slot 2 is a plain view found by id and slot 6 is the card; 7 entries cover indices 0 to 6.
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.view_survey_post, 2);
    VIEW_IDS.put(R.id.cardViewTimelineItem, 6);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces this with 0x8.
   */
  public long mDirtyFlags = -1L;

  public TimelinePostBinding(@NonNull View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 7, INCLUDES, VIEW_IDS));
  }

  private TimelinePostBinding(View root, Object[] bindings) {
    // The survey view gets its own binding when slot 2 was found, and null is passed otherwise.
    super(null, root, (StickyHeaderBinding) bindings[3], (ViewReactionsCommentsCountBinding) bindings[4],
            bindings[2] != null ? SurveyPostBinding.bind((View) bindings[2]) : null,
            (TimelineSocialComponentsBinding) bindings[5]);
    CardView cardView = (CardView) bindings[6];
    ((ConstraintLayout) bindings[0]).setTag(null);
    ((FlexboxLayout) bindings[1]).setTag(null);
    // Registering each present include as contained routes its rebind requests through this
    // binding.
    if (this.headerBinding != null) {
        setContainedBinding(this.headerBinding);
    }
    if (this.footerBinding != null) {
        setContainedBinding(this.footerBinding);
    }
    if (this.actionBinding != null) {
        setContainedBinding(this.actionBinding);
    }
    root.setTag(R.id.dataBinding, this);
    // Sets 0x8 and invalidates all three includes, so the first pass fills them.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x8 sits above the three per-include bits, so it marks a full invalidation rather than
        // one include's change.
        mDirtyFlags = 0x8L;
    }
    // These calls dereference each include, so all three must exist in the layout.
    headerBinding.invalidateAll();
    footerBinding.invalidateAll();
    actionBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The includes are checked in the order executeBindings runs them, and the first with work
    // ends the search.
    if (headerBinding.hasPendingBindings()) {
        return true;
    }
    if (footerBinding.hasPendingBindings()) {
        return true;
    }
    if (actionBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  // A field id of 0 means the included binding changed as a whole.
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId 0, 1 and 2 stand for the header, counts and social bindings, and the object
    // must have the matching type for the cast.
    switch (localFieldId) {
        case 0 :
            return onChangeCommentsCount((StickyHeaderBinding) object, fieldId);
        case 1 :
            return onChangeReactionsCount((ViewReactionsCommentsCountBinding) object, fieldId);
        case 2 :
            return onChangeSocialComponents((TimelineSocialComponentsBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Example: a change here with field id 0 turns flags 0 into 0x1; other field ids leave the flags
   * alone and return false.
   */
  private boolean onChangeCommentsCount(StickyHeaderBinding CommentsCount, int fieldId) {
      if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeReactionsCount(ViewReactionsCommentsCountBinding ReactionsCount, int fieldId) {
      if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeSocialComponents(TimelineSocialComponentsBinding SocialComponents, int fieldId) {
      if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        // The flags are cleared without being tested; every pass refreshes all three includes in a
        // fixed order.
        mDirtyFlags = 0;
    }
    executeBindingsOn(headerBinding);
    executeBindingsOn(footerBinding);
    executeBindingsOn(actionBinding);
  }

    /**
     * Returning false reports every variable id as not handled here.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
