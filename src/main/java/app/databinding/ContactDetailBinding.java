/*
 * Fills a contact card from three sources: five plain strings from a UserProfileWidgetUiModel,
 * three labels that the model exposes as LiveData, and a not-found text held in a LiveData this
 * class creates. The inflating constructor maps fourteen view slots, including an included avatar
 * layout, and adopts that avatar binding as a child. Invalidation, pending checks, the lifecycle
 * owner and each rebind therefore also reach the avatar. Setters and LiveData callbacks set bits
 * in mDirtyFlags. executeBindings reads the model only for the bits that are set and re-registers
 * the label LiveData each time it reads them.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.textview.MaterialTextView;

import app.ui.model.UserProfileWidgetUiModel;

public final class ContactDetailBinding extends UserProfileWidgetBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(14);
    // The ConstraintLayout in slot 2 includes view_avatar, whose binding lands in slot 11, the
    // last superclass argument.
    sIncludes.setIncludes(2,
            new String[] {"view_avatar"},
            new int[] {11},
            new int[] {R.layout.view_avatar});
    // Slots 12 and 13 are found by id. The other slots come from the layout's binding tags, which
    // the constructor resets below.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.externalWorkspaceMember, 12);
    sViewsWithIds.put(R.id.contact_detail, 13);
  }

  /**
   * -1 marks every bit dirty until the constructor's invalidateAll narrows it to 0x40.
   */
  public long mDirtyFlags = -1L;

  public ContactDetailBinding(final View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 14, sIncludes, sViewsWithIds));
  }

  private ContactDetailBinding(final View root, final Object[] bindings) {
    super(null, root, (ConstraintLayout) bindings[2], (LinearLayout) bindings[13], (TextView) bindings[10],
        (TextView) bindings[9], (TextView) bindings[6], (TextView) bindings[5], (AppCompatImageView) bindings[12],
        (TextView) bindings[4], (MaterialTextView) bindings[1], (TextView) bindings[8], (TextView) bindings[7],
        (TextView) bindings[3], (app.databinding.ViewAvatarBinding) bindings[11]);
    // Resets to null the tag that mapBindings used to locate each of these views.
    this.contactContainer.setTag(null);
    this.phone.setTag(null);
    this.departmentLabel.setTag(null);
    this.email.setTag(null);
    this.emailLabel.setTag(null);
    this.displayName.setTag(null);
    ((CardView) bindings[0]).setTag(null);
    this.noContactText.setTag(null);
    this.jobTitle.setTag(null);
    this.phoneLabel.setTag(null);
    this.department.setTag(null);
    // make this binding the container of the included avatar binding
    if (this.avatarBinding != null) {
        // Adopting the avatar binding routes its rebind requests through this binding.
        setContainedBinding(this.avatarBinding);
    }
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x40 is the invalidate-all bit and is part of every mask in executeBindings, so one pass
        // rewrites every text. The avatar has its own flags, so it is invalidated directly.
        mDirtyFlags = 0x40L;
    }
    avatarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0L) {
            return true;
        }
    }
    // Pending work in the avatar counts as pending here, because its views are bound at the end of
    // this binding's pass.
    if (avatarBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner to the avatar so its own LiveData can be observed with it.
    avatarBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void setContact(UserProfileWidgetUiModel contact) {
    // Bit 0x20 marks the model. It is in the 0x60 mask and in the three label masks, so a new
    // model both rewrites the five strings and re-registers the three label LiveData.
    this.viewModel = contact;
    synchronized(this) {
        mDirtyFlags |= 0x20L;
    }
    super.requestRebind();
  }

  @Override
  public void setNotFoundLiveData(String notFoundLiveData) {
    // Wraps the string in a new MutableLiveData on each call and registers it under local id 2.
    // The previous wrapper is no longer observed, and bit 0x4 (mask 0x44) rewrites noContactText.
    this.liveValue = new androidx.lifecycle.MutableLiveData<>(notFoundLiveData);
    updateLiveDataRegistration(2, this.liveValue);
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // Local ids 0, 1 and 3 are the label LiveData registered in executeBindings, 2 is the
    // not-found value and 4 expects the avatar binding.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelPhoneLabel((androidx.lifecycle.LiveData) object, fieldId);
      case 1 :
        return onChangeViewModelDepartmentLabel((androidx.lifecycle.LiveData) object, fieldId);
      case 2 :
        return onChangeLiveValue((androidx.lifecycle.LiveData) object, fieldId);
      case 3 :
        return onChangeViewModelEmailLabel((androidx.lifecycle.LiveData) object, fieldId);
      case 4 :
        return onChangeAvatarBinding((app.databinding.ViewAvatarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelPhoneLabel(androidx.lifecycle.LiveData ViewModelPhoneLabel, int fieldId) {
    // Only fieldId 0 sets the bit; other ids return false and leave the flags unchanged.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelDepartmentLabel(androidx.lifecycle.LiveData ViewModelDepartmentLabel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLiveValue(androidx.lifecycle.LiveData LiveValue, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelEmailLabel(androidx.lifecycle.LiveData ViewModelEmailLabel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAvatarBinding(app.databinding.ViewAvatarBinding ViewAvatarBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // Takes and clears the flags under the lock, so changes made during the view updates schedule
    // a new pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    androidx.lifecycle.LiveData liveValue = this.liveValue;
    UserProfileWidgetUiModel viewModel = this.viewModel;
    // 0x44 is the not-found bit plus invalidate-all. After setNotFoundLiveData alone, dirtyFlags
    // is 0x4, liveValueFlags is 0x4, 0x6b & 0x4 is 0, and only noContactText is written.
    long liveValueFlags = 0x44L & dirtyFlags;
    java.lang.String liveValueGetValue = liveValueFlags != 0L && liveValue != null ? (String) liveValue.getValue() : null;
    java.lang.String viewModelDepartment;
    java.lang.String viewModelPhoneNumber;
    java.lang.String viewModelJobTitle;
    java.lang.String viewModelDisplayName;
    java.lang.String viewModelEmail;
    java.lang.String viewModelPhoneLabelGetValue;
    java.lang.String viewModelDepartmentLabelGetValue;
    java.lang.String viewModelEmailLabelGetValue;

    // 0x6b is the model bit 0x20, invalidate-all 0x40 and the label bits 0x1, 0x2 and 0x8. If none
    // of them is set, every model-derived string stays null and no view below uses it.
    if ((dirtyFlags & 0x6bL) != 0L) {
        // The plain strings are read only when the model changed or after invalidateAll. A label
        // change alone, such as 0x1, leaves them null, and the 0x60 block below is then skipped as
        // well.
        if ((dirtyFlags & 0x60L) != 0L && viewModel != null) {
            viewModelDepartment = viewModel.getDepartment();
            viewModelPhoneNumber = viewModel.getPhoneNumber();
            viewModelJobTitle = viewModel.getJobTitle();
            viewModelDisplayName = viewModel.getDisplayName();
            viewModelEmail = viewModel.getEmail();
        } else {
            viewModelPhoneNumber = null;
            viewModelDepartment = null;
            viewModelJobTitle = null;
            viewModelDisplayName = null;
            viewModelEmail = null;
        }
        // A label bit, the model bit or invalidate-all fetches the label's LiveData again and
        // registers it under id 0. A new model therefore swaps which LiveData is observed, and
        // null is registered when there is no model.
        if ((dirtyFlags & 0x61L) != 0L) {
                androidx.lifecycle.LiveData viewModelPhoneLabel;
                if (viewModel != null) {
                    // read viewModel.phoneLabel
                    viewModelPhoneLabel = viewModel.getPhoneLabel();
                } else {
                    viewModelPhoneLabel = null;
                }
                updateLiveDataRegistration(0, viewModelPhoneLabel);
                if (viewModelPhoneLabel != null) {
                    viewModelPhoneLabelGetValue = (String) viewModelPhoneLabel.getValue();
                } else {
                    viewModelPhoneLabelGetValue = null;
                }
        } else {
            viewModelPhoneLabelGetValue = null;
        }
        // Same steps for the department label, under local id 1 and bit 0x2.
        if ((dirtyFlags & 0x62L) != 0L) {
                androidx.lifecycle.LiveData viewModelDepartmentLabel;
                if (viewModel != null) {
                    // read viewModel.departmentLabel
                    viewModelDepartmentLabel = viewModel.getDepartmentLabel();
                } else {
                    viewModelDepartmentLabel = null;
                }
                updateLiveDataRegistration(1, viewModelDepartmentLabel);
                if (viewModelDepartmentLabel != null) {
                    viewModelDepartmentLabelGetValue = (String) viewModelDepartmentLabel.getValue();
                } else {
                    viewModelDepartmentLabelGetValue = null;
                }
        } else {
            viewModelDepartmentLabelGetValue = null;
        }
        // Same steps for the email label, under local id 3 and bit 0x8.
        if ((dirtyFlags & 0x68L) != 0L) {
                androidx.lifecycle.LiveData viewModelEmailLabel;
                if (viewModel != null) {
                    // read viewModel.emailLabel
                    viewModelEmailLabel = viewModel.getEmailLabel();
                } else {
                    viewModelEmailLabel = null;
                }
                updateLiveDataRegistration(3, viewModelEmailLabel);
                if (viewModelEmailLabel != null) {
                    viewModelEmailLabelGetValue = (String) viewModelEmailLabel.getValue();
                } else {
                    viewModelEmailLabelGetValue = null;
                }
        } else {
            viewModelEmailLabelGetValue = null;
        }
    } else {
        viewModelEmailLabelGetValue = null;
        viewModelPhoneNumber = null;
        viewModelDepartment = null;
        viewModelJobTitle = null;
        viewModelDisplayName = null;
        viewModelEmail = null;
        viewModelPhoneLabelGetValue = null;
        viewModelDepartmentLabelGetValue = null;
    }
    // The five model strings are written together when bit 0x20 or 0x40 is set. With a null model
    // each is written as null.
    if ((dirtyFlags & 0x60L) != 0L) {
        TextViewBindingAdapter.setText(this.phone, viewModelPhoneNumber);
        TextViewBindingAdapter.setText(this.email, viewModelEmail);
        TextViewBindingAdapter.setText(this.displayName, viewModelDisplayName);
        TextViewBindingAdapter.setText(this.jobTitle, viewModelJobTitle);
        TextViewBindingAdapter.setText(this.department, viewModelDepartment);
    }
    if ((dirtyFlags & 0x62L) != 0L) {
        TextViewBindingAdapter.setText(this.departmentLabel, viewModelDepartmentLabelGetValue);
    }
    if ((dirtyFlags & 0x68L) != 0L) {
        TextViewBindingAdapter.setText(this.emailLabel, viewModelEmailLabelGetValue);
    }
    if (liveValueFlags != 0L) {
        TextViewBindingAdapter.setText(this.noContactText, liveValueGetValue);
    }
    if ((dirtyFlags & 0x61L) != 0L) {
        TextViewBindingAdapter.setText(this.phoneLabel, viewModelPhoneLabelGetValue);
    }
    // Runs the avatar's pass after this binding's own views are written.
    executeBindingsOn(this.avatarBinding);
  }
  // dirty flag
  /* flag mapping
      flag 0 (0x1L): viewModel.phoneLabel
      flag 1 (0x2L): viewModel.departmentLabel
      flag 2 (0x4L): liveValue
      flag 3 (0x8L): viewModel.emailLabel
      flag 4 (0x10L): avatarBinding
      flag 5 (0x20L): viewModel
      flag 6 (0x40L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
