/*
 * Concrete data binding for the contact details screen that shows five labels from
 * ContactDetailsViewModel and forwards work to an included avatar binding. Each label is a
 * LiveData registered under its own local field id. A change reaches onFieldChange, which routes
 * to a per-field handler that sets one dirty bit and returns true so the library schedules a
 * rebind. executeBindings snapshots and clears dirtyFlags, re-registers and reads only the
 * LiveData whose masks match, writes the strings into their text views and then runs the avatar
 * include. invalidateAll, setLifecycleOwner and hasPendingBindings each cover the include as well
 * as this binding.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.feature.contactdetails.ContactDetailsViewModel;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textview.MaterialTextView;


public final class ContactDetailsBinding extends ActivityContactDetailsBinding {
  /**
   * Describes the view_avatar include so the library can inflate it and hand back a
   * ViewAvatarBinding.
   */
  public static final ViewDataBinding.IncludedLayouts includedLayouts;
  public static final SparseIntArray viewIdMap;
  // Bits 0-5 mark changed observed fields (bit 3 is the avatar include); invalidateAll() sets 128.
  public long dirtyFlags;

  static {
    // 24 is the number of view slots in the layout's bindings array.
    includedLayouts = new ViewDataBinding.IncludedLayouts(24);
    final String[] layoutNames = new String[]{"view_avatar"};

    // The include sits inside the view at slot 1, and its binding is stored in slot 7.
    includedLayouts.setIncludes(
      1,
      layoutNames,
      new int[]{7},
      new int[]{R.layout.view_avatar});

    // Maps the remaining view ids to slots 8 to 23 so that views without expressions can still be
    // looked up.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.appBarLayout, 8);
    viewIdMap.put(R.id.contactCollapsingToolbarLayout, 9);
    viewIdMap.put(R.id.contactDetailsCollapsingToolbarContent, 10);
    viewIdMap.put(R.id.contactCoverImage, 11);
    viewIdMap.put(R.id.contactCoverReplacement, 12);
    viewIdMap.put(R.id.contactCoverGradientBackground, 13);
    viewIdMap.put(R.id.contactDetailsEditAvatarContainer, 14);
    viewIdMap.put(R.id.contactDetailsEditAvatar, 15);
    viewIdMap.put(R.id.contactDetailsEditCover, 16);
    viewIdMap.put(R.id.contactExternalAndJobLayout, 17);
    viewIdMap.put(R.id.fullDisplayName, 18);
    viewIdMap.put(R.id.contactDetailsJobTitle, 19);
    viewIdMap.put(R.id.contactDetailsActionsContainer, 20);
    viewIdMap.put(R.id.contactDetailsActionFollow, 21);
    viewIdMap.put(R.id.contactDetailsToolbar, 22);
    viewIdMap.put(R.id.fragmentContainer, 23);
  }

  /**
   * Takes every view ready-made and hands them all to ActivityContactDetailsBinding; it does not
   * map views, clear tags or call invalidateAll, so no rebind is requested here.
   */
  public ContactDetailsBinding(Object component,
                               View rootView,
                               AppBarLayout appBarLayout,
                               FrameLayout contactActionsFragmentContainer,
                               CollapsingToolbarLayout collapsingToolbarLayout,
                               CoordinatorLayout coordinatorLayout,
                               AppCompatImageView contactCoverImage,
                               View contactCoverGradientBackground,
                               MaterialTextView fullDisplayName,
                               MaterialTextView contactDetailsJobTitle,
                               MaterialTextView tagText,
                               MaterialTextView phoneText,
                               MaterialTextView emailText,
                               FlexboxLayout tagsLayout,
                               ViewAvatarBinding avatarInclude,
                               ConstraintLayout contentFrame,
                               FrameLayout divider,
                               AppCompatImageView topFrame,
                               TextView contactDetailsActionFollow,
                               Toolbar contactDetailsToolbar,
                               TextView moreText,
                               FrameLayout contactDetailsActionsContainer,
                               TextView menuText) {
    super(component,
      rootView,
      appBarLayout,
      contactActionsFragmentContainer,
      collapsingToolbarLayout,
      coordinatorLayout,
      contactCoverImage,
      contactCoverGradientBackground,
      fullDisplayName,
      contactDetailsJobTitle,
      tagText,
      phoneText,
      emailText,
      tagsLayout,
      avatarInclude,
      contentFrame,
      divider,
      topFrame,
      contactDetailsActionFollow,
      contactDetailsToolbar,
      moreText,
      contactDetailsActionsContainer,
      menuText);
  }

  @Override
  public final boolean onFieldChange(int i, Object o, int fieldId) {
    // i is the local field id given to updateLiveDataRegistration in executeBindings, or 3 for the
    // avatar include; an unknown id returns false and schedules nothing.
    switch (i) {
      case 0:
        return this.onChangeContactDetailsViewModelBlockLabel(
          (LiveData) o,
          fieldId);
      case 1:
        return this.onChangeContactDetailsViewModelExternalLabel(
          (LiveData) o,
          fieldId);
      case 2:
        return this.onChangeContactDetailsViewModelMailLabel(
          (LiveData) o,
          fieldId);
      case 3:
        return this.onChangeAvatarInclude((ViewAvatarBinding) o, fieldId);
      case 4:
        return this.onChangeContactDetailsViewModelMessageLabel(
          (LiveData) o,
          fieldId);
      case 5:
        return this.onChangeContactDetailsViewModelCallLabel(
          (LiveData) o,
          fieldId);
    }

    return false;
  }

  /**
   * Only fieldId 0 sets bit 3 (value 8); any other id returns false, so no rebind follows.
   */
  private boolean onChangeAvatarInclude(ViewAvatarBinding obj, int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized (this) {
          this.dirtyFlags |= 8;
        }

        return true;
    }

    return false;
  }

  /**
   * Same pattern as the other handlers: field id 0 sets bit 0 for blockLabel, and the LiveData
   * argument itself is not read.
   */
  private boolean onChangeContactDetailsViewModelBlockLabel(LiveData o, int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized (this) {
          this.dirtyFlags |= 0x1;
        }

        return true;
    }

    return false;
  }

  private boolean onChangeContactDetailsViewModelExternalLabel(LiveData o, int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized (this) {
          this.dirtyFlags |= 0x2;
        }

        return true;
    }

    return false;
  }

  private boolean onChangeContactDetailsViewModelMailLabel(LiveData data, int id) {
    if (id == 0) {
      synchronized (this) {
        this.dirtyFlags |= 4;
      }

      return true;
    }

    return false;
  }

  private boolean onChangeContactDetailsViewModelMessageLabel(LiveData data, int id) {
    if (id == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x10;
      }

      return true;
    }

    return false;
  }

  private boolean onChangeContactDetailsViewModelCallLabel(LiveData data, int id) {
    if (id == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x20;
      }

      return true;
    }

    return false;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The include observes its own LiveData, so it is given the same lifecycle owner as this
    // binding.
    this.avatarInclude.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
    }

    // A rebind is pending if either this binding or the included avatar binding has dirty bits.
    if (this.avatarInclude.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;

    // Copying and clearing under the lock means a change that arrives during the pass sets fresh
    // bits and gets its own pass instead of being lost.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    String database1 = null;
    String database2 = null;
    String database3 = null;
    String database4 = null;
    String database5 = null;

    ContactDetailsViewModel model = this.contactDetailsViewModel;

    // 247 is every bit from 0 to 7 except 8, the avatar bit, so a change only in the include skips
    // all LiveData reads here.
    if ((dirtyFlags & 247) != 0) {
      // 193 is 1 + 64 + 128: a blockLabel change or the full-rebind bit. For example, after only
      // mailLabel changes dirtyFlags is 4; 4 & 193 is 0, so this block is skipped, while 4 & 196
      // is 4, so only the mail label is read.
      if ((dirtyFlags & 193) != 0) {
        LiveData data = null;

        if (model != null) {
          data = model.blockLabel;
        }

        // Moves the observer to the model's current LiveData under field id 0, replacing any old
        // one, so a swapped LiveData is followed; with a null model the registration is dropped.
        this.updateLiveDataRegistration(0, data);

        // With no model or no LiveData the string stays null, and the text view is given null
        // below.
        if (data != null) {
          database3 = (String) data.getValue();
        }
      }

      // 194 is bit 1 (value 2) plus 64 and 128, so externalLabel is re-read on its own change or
      // on a full rebind.
      if ((dirtyFlags & 194) != 0) {
        LiveData data = null;

        if (model != null) {
          data = model.externalLabel;
        }

        this.updateLiveDataRegistration(1, data);

        if (data != null) {
          database5 = (String) data.getValue();
        }
      }

      // 196 uses bit 2 (value 4) for mailLabel.
      if ((dirtyFlags & 196) != 0) {
        LiveData data = null;

        if (model != null) {
          data = model.mailLabel;
        }

        this.updateLiveDataRegistration(2, data);

        if (data != null) {
          database2 = (String) data.getValue();
        }
      }

      // 208 uses bit 4 (value 16) for messageLabel; bit 3 is skipped because it belongs to the
      // include.
      if ((dirtyFlags & 208) != 0) {
        LiveData data = null;

        if (model != null) {
          data = model.messageLabel;
        }

        this.updateLiveDataRegistration(4, data);

        if (data != null) {
          database4 = (String) data.getValue();
        }
      }

      // 224 uses bit 5 (value 32) for callLabel.
      if ((dirtyFlags & 224) != 0) {
        LiveData data = null;

        if (model != null) {
          data = model.callLabel;
        }

        this.updateLiveDataRegistration(5, data);

        if (data != null) {
          database1 = (String) data.getValue();
        }
      }
    }

    if ((dirtyFlags & 193) != 0) {
      // Label to view pairs: each action's label on the view its visibility check shows or hides
      // (block to name, call to phone, message to subtitle), mail to email, external to more.
      TextViewBindingAdapter.setText(this.nameText, database3);
    }

    // Each setText uses the same mask as its read above, so a view is touched only when its string
    // was just re-read.
    if ((dirtyFlags & 224) != 0) {
      TextViewBindingAdapter.setText(this.phoneText, database1);
    }

    if ((dirtyFlags & 208) != 0) {
      TextViewBindingAdapter.setText(this.subtitleText, database4);
    }

    if ((dirtyFlags & 196) != 0) {
      TextViewBindingAdapter.setText(this.emailText, database2);
    }

    if ((dirtyFlags & 194) != 0) {
      TextViewBindingAdapter.setText(this.moreText, database5);
    }

    // Runs the include's pending bindings after this binding's own text is set.
    executeBindingsOn(this.avatarInclude);
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 128 is matched by every label mask, so the next pass re-reads all five labels; bit 3 is
      // left clear because the include is invalidated on its own below.
      this.dirtyFlags = 128;
    }

    this.avatarInclude.invalidateAll();
    this.requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
