/*
 * Concrete binding that wraps one included shared-post layout for the parent
 * SharedPostDetailsBinding. mapBindings fills two slots, the root ConstraintLayout at 0 and the
 * included binding at 1, which the parent receives as sharedPostHeader. Invalidation, pending
 * checks and execution all forward to that include; bit 0x1 records that it changed and 0x2 a full
 * invalidation.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;


public final class ViewTimelineSharedPostBinding2 extends SharedPostDetailsBinding {

  public static final ViewDataBinding.IncludedLayouts INCLUDES;
  static {
    // The root in slot 0 holds the include, bound into slot 1 with view_timeline_shared_post; no
    // id map is passed because no other view is looked up.
    INCLUDES = new ViewDataBinding.IncludedLayouts(2);
    INCLUDES.setIncludes(0,
            new String[] {"view_timeline_shared_post"},
            new int[] {1},
            new int[] {R.layout.view_timeline_shared_post});
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces this with 0x2.
   */
  public long mDirtyFlags = -1L;

  public ViewTimelineSharedPostBinding2(@NonNull View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 2, INCLUDES, null));
  }

  private ViewTimelineSharedPostBinding2(View root, Object[] bindings) {
    super(null, root, (ViewTimelineSharedPostBinding) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Registering the include as contained routes its rebind requests through this binding.
    if (this.sharedPostHeader != null) {
        setContainedBinding(this.sharedPostHeader);
    }
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // This dereferences sharedPostHeader, so the include must be present.
    sharedPostHeader.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Own flags alone do not decide the answer; pending work inside the include also counts.
    if (sharedPostHeader.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  // A field id of 0 means the included binding changed as a whole.
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeSharedPostHeader((ViewTimelineSharedPostBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSharedPostHeader(ViewTimelineSharedPostBinding SharedPostHeader, int fieldId) {
      // Only a whole-binding change (field id 0) sets 0x1; for example flags 0 become 0x1, and
      // hasPendingBindings returns true until the next pass.
      if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    // The flags are cleared unread because only the include has views to update.
    synchronized(this) {
        mDirtyFlags = 0;
    }
    executeBindingsOn(sharedPostHeader);
  }

    /**
     * Returning false reports every variable id as unhandled.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
