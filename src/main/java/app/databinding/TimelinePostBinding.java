package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;
import com.google.android.flexbox.FlexboxLayout;

import ja.w_2;
import s5.j_2;

/**
 * Binding for a timeline post whose layout pulls in three included bindings and a nested survey
 * post view.
 */
public final class TimelinePostBinding extends SurveyItemBinding {

  public static final w_2 INCLUDES;

  public static final SparseIntArray VIEW_IDS;
  static {
    INCLUDES = new w_2(7);
    // Slots 3, 4 and 5 are filled by the three included layouts inside the view at slot 1; the
    // arrays must stay aligned by index.
    INCLUDES.R(1,
            new int[] {3, 4, 5},
            new int[] {R.layout.view_timeline_sticky_header, R.layout.view_reactions_comments_count, R.layout.view_timeline_social_components},
            new String[] {"view_timeline_sticky_header", "view_reactions_comments_count", "view_timeline_social_components"});
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.view_survey_post, 2);
    VIEW_IDS.put(R.id.cardViewTimelineItem, 6);
  }

  /**
   * Starts with every bit set so the first check reports pending work before M0 runs.
   */
  public long mDirtyFlags = -1L;

  public TimelinePostBinding(@NonNull View root) {
    // Seven slots: 0 and 1 are tagged containers, 2 to 5 the nested and included views, 6 the card
    // view.
    this(root, j_2.O0(root, 7, INCLUDES, VIEW_IDS));
  }

  private TimelinePostBinding(View root, Object[] bindings) {
    super(null, root, (StickyHeaderBinding) bindings[3], (ViewReactionsCommentsCountBinding) bindings[4],
            bindings[2] != null ? SurveyPostBinding.bind((View) bindings[2]) : null,
            (TimelineSocialComponentsBinding) bindings[5]);
    CardView cardView = (CardView) bindings[6];
    ((ConstraintLayout) bindings[0]).setTag(null);
    ((FlexboxLayout) bindings[1]).setTag(null);
    if (this.commentsCount != null) {
        // Sets this binding as the parent of each include that is present.
        this.commentsCount.s0 = this;
    }
    if (this.reactionsCount != null) {
        this.reactionsCount.s0 = this;
    }
    if (this.socialComponents != null) {
        this.socialComponents.s0 = this;
    }
    root.setTag(R.id.dataBinding, this);
    // Marks everything dirty and schedules the first pass as soon as the binding is built.
    M0();
  }

  @Override
  public final void M0() {
    synchronized(this) {
        // Bit 0x8 is the own "all" flag; bits 0x1 to 0x4 track the three includes.
        mDirtyFlags = 0x8L;
    }
    // The includes are called without null checks, so all three must have been inflated.
    commentsCount.M0();
    reactionsCount.M0();
    socialComponents.M0();
    S0();
  }

  @Override
  public final boolean K0() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (commentsCount.K0()) {
        return true;
    }
    if (reactionsCount.K0()) {
        return true;
    }
    if (socialComponents.K0()) {
        return true;
    }
    return false;
  }

  // A field id of 0 means the included binding changed as a whole.
  @Override
  public final boolean Q0(int localFieldId, int fieldId, Object object) {
    // Local ids 0 to 2 select one include each; other ids are ignored and return false.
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
  public final void H0() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    commentsCount.I0();
    reactionsCount.I0();
    socialComponents.I0();
  }
}
