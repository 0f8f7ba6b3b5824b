/*
 * Concrete binding for the community info layout: it collects the layout's views into an array by
 * slot, hands them to the parent CommunityInfoBinding constructor, then keeps createdText in step
 * with the LiveData held in the inherited data field. A change to that LiveData or a full
 * invalidation sets a dirty bit, requestRebind schedules executeBindings, and executeBindings
 * takes the bits, clears them and writes the current string into createdText. Every read and write
 * of mDirtyFlags happens inside synchronized(this).
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.quaranix.geiger.engage.android.R;
import com.google.android.flexbox.FlexboxLayout;


public final class CommunityInfoBinding2 extends CommunityInfoBinding {

  /**
   * Maps view ids to their slot in the bindings array; slots 0 and 1 are not in this map, and the
   * highest slot is 12, which is why mapBindings is asked for 13 entries.
   */
  public static final SparseIntArray VIEW_IDS;
  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.infoIcon, 2);
    VIEW_IDS.put(R.id.communityName, 3);
    VIEW_IDS.put(R.id.communityMembersCount, 4);
    VIEW_IDS.put(R.id.communityDescription, 5);
    VIEW_IDS.put(R.id.tagIcon, 6);
    VIEW_IDS.put(R.id.communityCategories, 7);
    VIEW_IDS.put(R.id.leaveCommunityTextView, 8);
    VIEW_IDS.put(R.id.settingsContainerBackground, 9);
    VIEW_IDS.put(R.id.settingsContainer, 10);
    VIEW_IDS.put(R.id.appIcon, 11);
    VIEW_IDS.put(R.id.externalLink, 12);
  }

  public CommunityInfoBinding2(@NonNull View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 13, null, VIEW_IDS));
  }

  private CommunityInfoBinding2(View root, Object[] bindings) {
    super(null, root, (TextView) bindings[1], (FlexboxLayout) bindings[7], (TextView) bindings[5],
            (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[8],
            (ConstraintLayout) bindings[10], (FrameLayout) bindings[9], (TextView) bindings[6]);
    ImageView appIcon = (ImageView) bindings[11];
    ImageView externalLink = (ImageView) bindings[12];
    TextView infoIcon = (TextView) bindings[2];
    this.createdText.setTag(null);
    ((NestedScrollView) bindings[0]).setTag(null);
    // Storing the binding under R.id.dataBinding lets the root view be mapped back to this binding
    // later.
    root.setTag(R.id.dataBinding, this);
    // The field initializer has already run by this point, so this leaves the flags at 0x2 and the
    // first executeBindings writes the current value even though nothing has changed.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigning instead of OR-ing drops any pending 0x1 bit; 0x2 alone is enough because
        // executeBindings tests both bits with the same 0x3 mask.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero bit means executeBindings still has work; the check takes the lock because the
      // other methods change the flags under it.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  // A field id of 0 means the observed value changed as a whole.
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangePendingLiveData((LiveData) object, fieldId);
    }
    return false;
  }
  /**
   * Only a whole-value change (field id 0) sets 0x1 and returns true; any other field id is
   * reported as not handled.
   */
  private boolean onChangePendingLiveData(LiveData PendingLiveData, int fieldId) {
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
    long dirtyFlags = 0;
    // Copying and clearing the flags in one locked step means a change that arrives during the
    // update sets a fresh bit and causes another pass, instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        LiveData pendingLiveData = this.data;
        String pendingLiveDataLivePendingLiveData = null;

        // Example: after invalidateAll the copy is 0x2, and 0x2 & 0x3 = 0x2, so the value is read;
        // with a copy of 0 nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {

                // With no LiveData the string stays null, and createdText is given null text,
                // which empties it.
                if (pendingLiveData != null) {
                    // The cast requires the LiveData to hold a String; any other type throws
                    // ClassCastException here.
                    pendingLiveDataLivePendingLiveData = (String) pendingLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.createdText, pendingLiveDataLivePendingLiveData);
        }
  }
  // dirty flag
  public long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
  /* flag mapping
      flag 0 (0x1L): pendingLiveData
      flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
