/*
 * Writes two LiveData string values into the title and subtitle of the bookmarking widget card.
 * The constructor maps the view tree into a four-slot array, tags the root with this binding and
 * invalidates everything. When a watched LiveData fires, onFieldChange sets that field's dirty
 * bit. executeBindings later takes and clears the bits under the lock, then updates only the texts
 * whose own bit or the full-rebind bit is set.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.views.RecyclerViewSupportingEmptyState;
import com.google.android.material.textview.MaterialTextView;


public final class BookmarkingWidgetBinding extends BookmarkingItemBinding {

  /**
   * Only views found by id are listed; here the recycler view goes to slot 3.
   */
  public static final SparseIntArray viewsWithIds;

  public long dirtyFlags;

  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    viewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.bookmarkingWidgetRecyclerView, 3);
  }

  public BookmarkingWidgetBinding(View view) {
    // Four slots: 0 the root card, 1 the title, 2 the subtitle, 3 the recycler view.
    this(view, ViewDataBinding.mapBindings(null, view, 4, null, viewsWithIds));
  }

  private BookmarkingWidgetBinding(View view, Object[] bindings) {
    super(null, view, ((TextView) bindings[1]), ((RecyclerViewSupportingEmptyState) bindings[3]), ((MaterialTextView) bindings[2]));
    // All bits set until invalidateAll below replaces them with the full-rebind bit.
    this.dirtyFlags = -1L;
    // Clears the tags that only served to locate these views during mapping.
    this.titleText.setTag(null);
    ((CardView) bindings[0]).setTag(null);
    this.subtitleText.setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    String str;
    String str2;
    long dirtyFlags;
    synchronized (this) {
      // Snapshot and clear under the lock, so a change arriving during the rest of the pass sets a
      // fresh bit instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    LiveData liveData = this.titleLiveData;
    LiveData liveData2 = this.emptyLiveData;
    // Bit 1 marks a change of titleLiveData, bit 2 a change of emptyLiveData; bit 4 forces a full rebind.
    String text = (((5 & dirtyFlags) == 0 || liveData == null) ? null : (String) liveData.getValue());
    // Mask 6 is bit 2 plus bit 4, the same rule for emptyLiveData.
    long materialTextDirty = 6 & dirtyFlags;
    // Example: after invalidateAll the flags are 4, so 5&4 and 6&4 are both nonzero and both texts
    // are read; with only bit 1 set, 6&1 is 0 and the subtitle stays untouched.
    if (materialTextDirty == 0 || liveData2 == null) {
      str = null;
    } else {
      str = (String) liveData2.getValue();
    }
    if ((dirtyFlags & 5) != 0) {
      // A null titleLiveData with the bit set writes null text rather than skipping the view.
      TextViewBindingAdapter.setText(this.titleText, text);
    }
    if (materialTextDirty != 0) {
      str2 = str;
      TextViewBindingAdapter.setText(this.subtitleText, str2);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return this.dirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Only the full-rebind bit, which both masks in executeBindings include.
      this.dirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId == 0) {
      return onChangeTextValue((LiveData) object, fieldId);
    }
    // Local field 0 is titleLiveData and 1 is emptyLiveData; any other id is reported as
    // unhandled.
    if (localFieldId != 1) {
      return false;
    }
    return onChangeMaterialTextValue((LiveData) object, fieldId);
  }

  private boolean onChangeTextValue(LiveData liveData, int fieldId) {
    // Only field id 0 marks the title dirty; any other id changes nothing and returns false.
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      // Bit 1 pairs with mask 5 in executeBindings.
      this.dirtyFlags |= 1L;
    }
    return true;
  }

  private boolean onChangeMaterialTextValue(LiveData liveData, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      // Bit 2 pairs with mask 6 in executeBindings.
      this.dirtyFlags |= 2L;
    }
    return true;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
