/*
 * Binding for a notification row that includes the avatar layout as a nested binding. The
 * constructor maps the row's views and the included binding into an eight-slot array, passes the
 * typed entries up, and links the avatar binding as contained. Invalidation, the pending check and
 * rebinding each forward to the avatar binding; the row has no expressions of its own beyond that.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.quaranix.geiger.engage.android.R;

public final class NotificationBindingImpl extends AdapterItemNotificationBinding  {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    // Eight slots, one per binding array entry; setIncludes says the view in slot 0 contains the
    // view_avatar include, whose binding goes to slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(
        0
        , new String[] {"view_avatar"}, new int[] {1}
        , new int[] {R.layout.view_avatar}
        );
    // Views with ids but no expressions, each given a fixed slot from 2 to 7.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.notificationBadge, 2);
    sViewsWithIds.put(R.id.notificationMessageKey, 3);
    sViewsWithIds.put(R.id.notificationDateIcon, 4);
    sViewsWithIds.put(R.id.notificationDate, 5);
    sViewsWithIds.put(R.id.notificationTypeIndicator, 6);
    sViewsWithIds.put(R.id.notificationExcerpt, 7);
  }

  public NotificationBindingImpl(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 8, sIncludes, sViewsWithIds));
  }
  private NotificationBindingImpl(View root, Object[] bindings) {
    super(null, root
        , (ImageView) bindings[2]
        , (TextView) bindings[5]
        , (TextView) bindings[7]
        , (TextView) bindings[3]
        , (ImageView) bindings[6]
        , (app.databinding.ViewAvatarBinding) bindings[1]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // setContainedBinding links the avatar binding to this one as its container; the step is
    // skipped if the include was not found.
    ViewDataBinding containedBinding = this.avatarBinding;
    if (containedBinding != null) {
      setContainedBinding(containedBinding);
    }
    root.setTag(R.id.dataBinding, this);
    // Sets 0x2 and invalidates the avatar binding too, so both rebind on the next pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // The nested binding keeps its own dirty flags, so it must be invalidated separately.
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
    // Pending work in the avatar binding counts as pending for the row.
    if (avatarBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 tracks the included avatar binding.
        return onChangeAvatarBinding((app.databinding.ViewAvatarBinding) object, fieldId);
    }
    return false;
  }
  // field id 0 stands for a change of every property
  private boolean onChangeAvatarBinding(app.databinding.ViewAvatarBinding ViewAvatarBinding, int fieldId) {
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
        // Clears this binding's bits; executeBindingsOn then runs the avatar binding's pending
        // work in the same pass.
        mDirtyFlags = 0;
    }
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
