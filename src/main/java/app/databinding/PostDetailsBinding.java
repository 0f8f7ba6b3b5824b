/*
 * Concrete binding for the post details card: it maps the card's views into a ten-slot array,
 * passes them to the parent WidgetMediaItemBinding and keeps countText showing the String held by
 * a LiveData. setLiveData registers the LiveData in observer slot 0 and marks bit 0x1 dirty; later
 * changes to it arrive through onFieldChange and set the same bit. executeBindings takes and
 * clears the bits under the lock and copies the current value into countText when 0x1 or 0x2 is
 * set.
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
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.textview.MaterialTextView;


public final class PostDetailsBinding extends WidgetMediaItemBinding {

  /**
   * Slots 2 to 9 are found by id, while slots 0 and 1 are not in this map; 10 entries cover
   * indices 0 to 9.
   */
  public static final SparseIntArray VIEW_IDS;
  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.mediaContainer, 2);
    VIEW_IDS.put(R.id.title, 3);
    VIEW_IDS.put(R.id.locationIcon, 4);
    VIEW_IDS.put(R.id.location, 5);
    VIEW_IDS.put(R.id.description, 6);
    VIEW_IDS.put(R.id.previewImages, 7);
    VIEW_IDS.put(R.id.mediaWidgetItemDocumentsAndLinkPreviews, 8);
    VIEW_IDS.put(R.id.imageGallery, 9);
  }

  public PostDetailsBinding(@NonNull View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 10, null, VIEW_IDS));
  }

  private PostDetailsBinding(View root, Object[] bindings) {
    super(null, root, (MaterialTextView) bindings[6], (ComposeView) bindings[9], (MaterialTextView) bindings[5],
            (ImageView) bindings[4], (RecyclerView) bindings[8], (FrameLayout) bindings[7],
            (MaterialTextView) bindings[3], (TextView) bindings[1]);
    ConstraintLayout mediaContainer = (ConstraintLayout) bindings[2];
    ((CardView) bindings[0]).setTag(null);
    this.countText.setTag(null);
    // Tagging the root lets the view be mapped back to this binding.
    root.setTag(R.id.dataBinding, this);
    // Leaves the flags at 0x2 so the first pass writes countText even before a LiveData is set, in
    // which case the text receives null.
    invalidateAll();
  }

  @Override
  public void setLiveData(LiveData liveData) {
    // Registering in slot 0 makes changes to this LiveData come back as onFieldChange(0, ...), and
    // a later call moves the registration to the new instance; LiveData is only observed once the
    // binding has a lifecycle owner.
    updateLiveDataRegistration(0, liveData);
    this.mLiveData = liveData;
    synchronized(this) {
        // Example: flags 0 become 0x1, and 0x1 & 0x3 is nonzero, so the next executeBindings reads
        // the new value.
        mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigning 0x2 replaces any pending bits; one bit is enough since both are tested with
        // the 0x3 mask.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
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
  private boolean onChangePendingLiveData(LiveData PendingLiveData, int fieldId) {
      // Only a whole-value change (field id 0) counts; other field ids are ignored.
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
    // Taking and clearing the flags in one locked step lets a change during the update set a new
    // bit for another pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        LiveData pendingLiveData = this.mLiveData;
        String pendingLiveDataLivePendingLiveData = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (pendingLiveData != null) {
                    // The value must be a String, or this cast throws ClassCastException.
                    pendingLiveDataLivePendingLiveData = (String) pendingLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text has not changed, so a
            // repeated value does not reset the view.
            TextViewBindingAdapter.setText(this.countText, pendingLiveDataLivePendingLiveData);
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
