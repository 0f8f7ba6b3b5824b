package app.databinding;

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

  public static final ja.w_2 sIncludes;
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Fourteen slots: slot 11 holds the view_avatar include nested under slot 2, and slots 12 and
    // 13 come from sViewsWithIds.
    sIncludes = new ja.w_2(14);
    sIncludes.R(2,
            new int[] {11},
            new int[] {R.layout.view_avatar},
            new String[] {"view_avatar"});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.externalWorkspaceMember, 12);
    sViewsWithIds.put(R.id.contact_detail, 13);
  }

  public long mDirtyFlags = -1L;

  public ContactDetailBinding(final View root) {
    this(root, s5.j_2.O0(root, 14, sIncludes, sViewsWithIds));
  }

  private ContactDetailBinding(final View root, final Object[] bindings) {
    // The arguments do not follow slot order, for example the LinearLayout comes from slot 13 and
    // the avatar binding from slot 11.
    super(null, root, (ConstraintLayout) bindings[2], (LinearLayout) bindings[13], (TextView) bindings[10],
        (TextView) bindings[9], (TextView) bindings[6], (TextView) bindings[5], (AppCompatImageView) bindings[12],
        (TextView) bindings[4], (MaterialTextView) bindings[1], (TextView) bindings[8], (TextView) bindings[7],
        (TextView) bindings[3], (app.databinding.ViewAvatarBinding) bindings[11]);
    this.contentLayout.setTag(null);
    this.descriptionText.setTag(null);
    this.emailText.setTag(null);
    this.emptyLikesIcon.setTag(null);
    this.emtpyLikesLabel.setTag(null);
    this.followersText.setTag(null);
    ((CardView) bindings[0]).setTag(null);
    this.followingText.setTag(null);
    this.locationText.setTag(null);
    this.phoneText.setTag(null);
    this.nameText.setTag(null);
    // make this binding the container of the included avatar binding
    if (this.avatarBinding != null) {
        this.avatarBinding.s0 = this;
    }
    root.setTag(R.id.dataBinding, this);
    M0();
  }

  @Override
  public final void M0() {
    synchronized(this) {
        // 0x40 is the unnamed bit. Every mask below that covers viewModel (0x60, 0x61, 0x62, 0x68)
        // also contains 0x40, so this first pass fills every view.
        mDirtyFlags = 0x40L;
    }
    avatarBinding.M0();
    S0();
  }

  @Override
  public final boolean K0() {
    synchronized(this) {
        if (mDirtyFlags != 0L) {
            return true;
        }
    }
    if (avatarBinding.K0()) {
        return true;
    }
    return false;
  }

  @Override
  public final void T0(androidx.lifecycle.f0_2 lifecycleOwner) {
    // The avatar include gets the same lifecycle owner as this binding.
    super.T0(lifecycleOwner);
    avatarBinding.T0(lifecycleOwner);
  }

  @Override
  public final boolean Q0(final int localFieldId, final int fieldId, final Object object) {
    // Local ids 0-4 map to bits 0x1, 0x2, 0x4, 0x8 and 0x10. Only fieldId 0 sets a bit; other ids
    // return false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelPhoneLabel((androidx.lifecycle.o0_2) object, fieldId);
      case 1 :
        return onChangeViewModelDepartmentLabel((androidx.lifecycle.o0_2) object, fieldId);
      case 2 :
        return onChangeLiveValue((androidx.lifecycle.o0_2) object, fieldId);
      case 3 :
        return onChangeViewModelEmailLabel((androidx.lifecycle.o0_2) object, fieldId);
      case 4 :
        return onChangeAvatarBinding((app.databinding.ViewAvatarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelPhoneLabel(androidx.lifecycle.o0_2 ViewModelPhoneLabel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelDepartmentLabel(androidx.lifecycle.o0_2 ViewModelDepartmentLabel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLiveValue(androidx.lifecycle.o0_2 LiveValue, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelEmailLabel(androidx.lifecycle.o0_2 ViewModelEmailLabel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAvatarBinding(app.databinding.ViewAvatarBinding AvatarBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void H0() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    androidx.lifecycle.o0_2 liveValue = this.liveValue;
    UserProfileWidgetUiModel viewModel = this.viewModel;
    // 0x44 is the liveValue bit 0x4 plus the initial 0x40. A null liveValue writes null into
    // followingText.
    long liveValueFlags = 0x44L & dirtyFlags;
    java.lang.String liveValueGetValue = liveValueFlags != 0L && liveValue != null ? (String) liveValue.d() : null;
    java.lang.String viewModelDepartment;
    java.lang.String viewModelPhoneNumber;
    java.lang.String viewModelJobTitle;
    java.lang.String viewModelDisplayName;
    java.lang.String viewModelEmail;
    java.lang.String viewModelPhoneLabelGetValue;
    java.lang.String viewModelDepartmentLabelGetValue;
    java.lang.String viewModelEmailLabelGetValue;

    // 0x6b is 0x1|0x2|0x8|0x20|0x40, every bit that needs viewModel. A change to liveValue (0x4)
    // or the avatar (0x10) alone skips this block.
    if ((dirtyFlags & 0x6bL) != 0L) {
        // 0x60 means a new viewModel or the initial pass. With a null viewModel, all five plain
        // fields become null and their views are written with null.
        if ((dirtyFlags & 0x60L) != 0L && viewModel != null) {
            viewModelDepartment = viewModel.department;
            viewModelPhoneNumber = viewModel.phoneNumber;
            viewModelJobTitle = viewModel.jobTitle;
            viewModelDisplayName = viewModel.displayName;
            viewModelEmail = viewModel.email;
        } else {
            viewModelPhoneNumber = null;
            viewModelDepartment = null;
            viewModelJobTitle = null;
            viewModelDisplayName = null;
            viewModelEmail = null;
        }
        // 0x61 re-reads the label when it changes or when viewModel is replaced. The reference
        // goes to V0 under local id 0, matching case 0 in Q0, even when it is null.
        if ((dirtyFlags & 0x61L) != 0L) {
                androidx.lifecycle.o0_2 viewModelPhoneLabel;
                if (viewModel != null) {
                    // read viewModel.phoneLabel
                    viewModelPhoneLabel = viewModel.phoneLabel;
                } else {
                    viewModelPhoneLabel = null;
                }
                V0(0, viewModelPhoneLabel);
                if (viewModelPhoneLabel != null) {
                    viewModelPhoneLabelGetValue = (String) viewModelPhoneLabel.d();
                } else {
                    viewModelPhoneLabelGetValue = null;
                }
        } else {
            viewModelPhoneLabelGetValue = null;
        }
        if ((dirtyFlags & 0x62L) != 0L) {
                androidx.lifecycle.o0_2 viewModelDepartmentLabel;
                if (viewModel != null) {
                    // read viewModel.departmentLabel
                    viewModelDepartmentLabel = viewModel.departmentLabel;
                } else {
                    viewModelDepartmentLabel = null;
                }
                // Local id 1 matches case 1 in Q0, so it must stay in step with the 0x2 bit.
                V0(1, viewModelDepartmentLabel);
                if (viewModelDepartmentLabel != null) {
                    viewModelDepartmentLabelGetValue = (String) viewModelDepartmentLabel.d();
                } else {
                    viewModelDepartmentLabelGetValue = null;
                }
        } else {
            viewModelDepartmentLabelGetValue = null;
        }
        if ((dirtyFlags & 0x68L) != 0L) {
                androidx.lifecycle.o0_2 viewModelEmailLabel;
                if (viewModel != null) {
                    // read viewModel.emailLabel
                    viewModelEmailLabel = viewModel.emailLabel;
                } else {
                    viewModelEmailLabel = null;
                }
                // Local id 3 matches case 3 in Q0. Local id 2 belongs to liveValue, not to a
                // label.
                V0(3, viewModelEmailLabel);
                if (viewModelEmailLabel != null) {
                    viewModelEmailLabelGetValue = (String) viewModelEmailLabel.d();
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
    // Each write is guarded by the same mask that computed its value, so views whose inputs did
    // not change keep their text.
    if ((dirtyFlags & 0x60L) != 0L) {
        lw.c_2.T(this.descriptionText, viewModelPhoneNumber);
        lw.c_2.T(this.emptyLikesIcon, viewModelEmail);
        lw.c_2.T(this.followersText, viewModelDisplayName);
        lw.c_2.T(this.locationText, viewModelJobTitle);
        lw.c_2.T(this.nameText, viewModelDepartment);
    }
    if ((dirtyFlags & 0x62L) != 0L) {
        lw.c_2.T(this.emailText, viewModelDepartmentLabelGetValue);
    }
    if ((dirtyFlags & 0x68L) != 0L) {
        lw.c_2.T(this.emtpyLikesLabel, viewModelEmailLabelGetValue);
    }
    if (liveValueFlags != 0L) {
        lw.c_2.T(this.followingText, liveValueGetValue);
    }
    if ((dirtyFlags & 0x61L) != 0L) {
        lw.c_2.T(this.phoneText, viewModelPhoneLabelGetValue);
    }
    // The avatar include runs on every pass, whatever the flags, after this binding's own views
    // are written.
    this.avatarBinding.I0();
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
}
