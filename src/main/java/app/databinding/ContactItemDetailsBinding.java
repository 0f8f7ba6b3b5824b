/*
 * Binds a contact row that holds an included avatar layout plus first name, last name, job title
 * and an external-member icon. The avatar's binding is registered as contained, and every pass,
 * pending check and invalidation is forwarded to it so the row and avatar stay in step. Changes
 * reported by the avatar set bit 1 on this row, while invalidateAll sets bit 2.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;


public final class ContactItemDetailsBinding extends AdapterItemContactBinding {

  public static final ViewDataBinding.IncludedLayouts includes;

  public static final SparseIntArray viewsWithIds;

  public long dirtyFlags;

  static {
    // Six slots; the root (slot 0) includes view_avatar, whose binding goes into slot 1.
    ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(6);
    includes = includedLayouts;
    includedLayouts.setIncludes(0, new String[]{"view_avatar"}, new int[]{1}, new int[]{R.layout.view_avatar});
    SparseIntArray sparseIntArray = new SparseIntArray();
    viewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.externalWorkspaceMember, 2);
    sparseIntArray.put(R.id.contactItemFirstName, 3);
    sparseIntArray.put(R.id.contactItemLastName, 4);
    sparseIntArray.put(R.id.contactItemJobTitle, 5);
  }

  public ContactItemDetailsBinding(View view) {
    this(view, ViewDataBinding.mapBindings(null, view, 6, includes, viewsWithIds));
  }

  private ContactItemDetailsBinding(View view, Object[] bindings) {
    // Slots passed in order: avatar 1, first name 3, job title 5, last name 4, external-member
    // icon 2.
    super(null, view, ((ViewAvatarBinding) bindings[1]), ((TextView) bindings[3]), ((TextView) bindings[5]), ((TextView) bindings[4]), ((AppCompatImageView) bindings[2]));
    this.dirtyFlags = -1L;
    ViewDataBinding containedBinding = this.avatar;
    if (containedBinding != null) {
      // Links the avatar binding to this row as its containing binding.
      setContainedBinding(containedBinding);
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
    }
    // Own flags are cleared first, then the avatar's pending bindings run in the same pass.
    executeBindingsOn(this.avatar);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    // Pending if either this row or the avatar has work; the avatar is checked outside this row's
    // lock.
    if (this.avatar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 2L;
    }
    // A full rebind of the row also invalidates the included avatar.
    this.avatar.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the avatar; any other id is unhandled.
    if (localFieldId != 0) {
      return false;
    }
    return onChangeAvatar((ViewAvatarBinding) object, fieldId);
  }

  private boolean onChangeAvatar(ViewAvatarBinding viewAvatarBinding, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      this.dirtyFlags |= 1L;
    }
    return true;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
