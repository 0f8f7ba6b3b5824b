/*
 * Binding for a timeline post header that spans several root views and includes the avatar layout
 * as a nested binding. The constructor maps all roots into an eleven-slot array and passes the
 * typed views up, with the first root as the binding root. It then tags every root and links the
 * avatar binding as contained. Invalidation, the pending check and rebinding forward to the avatar
 * binding; the header's own views have no expressions.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.quaranix.geiger.engage.android.R;

public final class TimelineHeaderBindingImpl extends TimelineHeaderBinding2  {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    // Eleven slots; the view in slot 0 holds the view_avatar include, whose binding lands in slot
    // 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(
        0
        , new String[] {"view_avatar"}, new int[] {1}
        , new int[] {R.layout.view_avatar}
        );
    // Slots 2 to 10 hold id-bearing header views such as the progress bar, the name texts, the
    // date and the more icon.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.timelineHeaderProgressBar, 2);
    sViewsWithIds.put(R.id.timelineHeaderShareIndicator, 3);
    sViewsWithIds.put(R.id.flexboxLayout, 4);
    sViewsWithIds.put(R.id.authorNameTextView, 5);
    sViewsWithIds.put(R.id.sharedThisTextView, 6);
    sViewsWithIds.put(R.id.separator, 7);
    sViewsWithIds.put(R.id.recipientNameTextView, 8);
    sViewsWithIds.put(R.id.createdTextView, 9);
    sViewsWithIds.put(R.id.moreImageView, 10);
  }

  public TimelineHeaderBindingImpl(View[] roots) {
    // mapBindings over an array of roots handles a layout whose top level is more than one view.
    this(roots, ViewDataBinding.mapBindings(null, roots, 11, sIncludes, sViewsWithIds));
  }
  private TimelineHeaderBindingImpl(View[] roots, Object[] bindings) {
    // Only roots[0] becomes the binding's root view; the typed views are taken from their fixed
    // slots.
    super(null, roots[0]
        , (TextView) bindings[5]
        , (TextView) bindings[9]
        , (ImageView) bindings[10]
        , (TextView) bindings[8]
        , (ImageView) bindings[7]
        , (TextView) bindings[6]
        , (app.databinding.ViewAvatarBinding) bindings[1]
        , (ProgressBar) bindings[2]
        , (ImageView) bindings[3]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    ViewDataBinding containedBinding = this.avatarBinding;
    if (containedBinding != null) {
      setContainedBinding(containedBinding);
    }
    // Tags every root with this binding, not only the first, so the binding can be found from any
    // of them.
    setRootTag(roots);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Invalidates the avatar binding as well, since it holds separate dirty flags.
    avatarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the avatar binding counts as pending for the header.
    if (avatarBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeAvatarBinding((app.databinding.ViewAvatarBinding) object, fieldId);
    }
    return false;
  }
  // field id 0 stands for a change of every property
  private boolean onChangeAvatarBinding(app.databinding.ViewAvatarBinding ViewAvatarBinding, int fieldId) {
    // When the avatar binding as a whole changes, this marks the header dirty with bit 0x1 and
    // returns true.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Executes the avatar binding's pending work in the same pass.
    executeBindingsOn(avatarBinding);
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): avatarBinding
      flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
