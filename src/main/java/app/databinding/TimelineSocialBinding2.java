/*
 * Holds no data of its own. It wraps a layout whose FlexboxLayout includes three child layouts and
 * drives their bindings. The inflating constructor maps five slots, hands the three included
 * bindings to the superclass and adopts each as a child. invalidateAll, hasPendingBindings and
 * executeBindings then fan out to all three in the same order: header, actions, wiki.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;
import com.google.android.flexbox.FlexboxLayout;

public final class TimelineSocialBinding2 extends TimelineSharedWikiBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
  static {
    String[] layouts = new String[] {"view_timeline_shared_wiki", "view_reactions_comments_count", "view_timeline_social_components"};
    // Slot 1, the FlexboxLayout, hosts the three includes, whose bindings land in slots 2, 3 and
    // 4. The superclass takes them in the order slot 3, 2, 4, so a layout's slot differs from its
    // argument position.
    sIncludes.setIncludes(1,
            layouts,
            new int[] {2, 3, 4},
            new int[] {R.layout.view_timeline_shared_wiki, R.layout.view_reactions_comments_count,
                R.layout.view_timeline_social_components});
  }

  public long mDirtyFlags = -1L;

  public TimelineSocialBinding2(final View root) {
    // No views are looked up by id, so null is passed for the id map. Slot 0 is the root
    // ConstraintLayout.
    this(root, ViewDataBinding.mapBindings(null, root, 5, sIncludes, null));
  }

  private TimelineSocialBinding2(final View root, final Object[] bindings) {
    super(null, root, (app.databinding.ViewReactionsCommentsCountBinding) bindings[3],
        (app.databinding.ViewTimelineSharedWikiBinding) bindings[2],
        (app.databinding.TimelineSocialComponentsBinding) bindings[4]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    ((FlexboxLayout) bindings[1]).setTag(null);
    // make this binding the container of the included bindings
    if (this.actionsBinding != null) {
        // Adopting each child routes its rebind requests through this binding.
        setContainedBinding(this.actionsBinding);
    }
    if (this.headerBinding != null) {
        setContainedBinding(this.headerBinding);
    }
    if (this.wikiBinding != null) {
        setContainedBinding(this.wikiBinding);
    }
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x8 is the invalidate-all bit. executeBindings ignores which bits are set, so any
        // nonzero value just lets the pass run.
        mDirtyFlags = 0x8L;
    }
    // Each child keeps its own flags, so each is invalidated directly; setting this binding's bit
    // alone would not refresh them.
    headerBinding.invalidateAll();
    actionsBinding.invalidateAll();
    wikiBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0L) {
            return true;
        }
    }
    // Checks the children in turn and stops at the first with pending work.
    if (headerBinding.hasPendingBindings()) {
        return true;
    }
    if (actionsBinding.hasPendingBindings()) {
        return true;
    }
    if (wikiBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // Ids 0 to 2 expect the three child bindings. The bits 0x1 to 0x4 set by these handlers only
    // make the flags nonzero.
    switch (localFieldId) {
      case 0 :
        return onChangeHeaderBinding((app.databinding.ViewTimelineSharedWikiBinding) object, fieldId);
      case 1 :
        return onChangeActionsBinding((app.databinding.ViewReactionsCommentsCountBinding) object, fieldId);
      case 2 :
        return onChangeWikiBinding((app.databinding.TimelineSocialComponentsBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHeaderBinding(app.databinding.ViewTimelineSharedWikiBinding HeaderBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeActionsBinding(app.databinding.ViewReactionsCommentsCountBinding ActionsBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeWikiBinding(app.databinding.TimelineSocialComponentsBinding WikiBinding, int fieldId) {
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
      mDirtyFlags = 0L;
    }
    // Runs each child's pass in the same order used by invalidateAll and hasPendingBindings.
    executeBindingsOn(headerBinding);
    executeBindingsOn(actionsBinding);
    executeBindingsOn(wikiBinding);
  }
  // dirty flag
  /* flag mapping
      flag 0 (0x1L): headerBinding
      flag 1 (0x2L): actionsBinding
      flag 2 (0x4L): wikiBinding
      flag 3 (0x8L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
