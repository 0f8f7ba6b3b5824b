/*
 * Shows two view model strings on the documents screen: emptyStateText goes into emptyText and
 * goBackText into titleText. Each LiveData is observed under its own local field id, 0 and 1. When
 * one changes, onFieldChange sets its dirty bit, 0x1 or 0x2. executeBindings then reads and writes
 * only the text whose mask matches the pending bits. Bits 0x4 and 0x8 fall in both masks, so
 * either one refreshes both texts.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.feature.apps.documents.DocumentsAppViewModel;
import com.quaranix.messenger.android.views.RecyclerViewSupportingEmptyState;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.textview.MaterialTextView;


public final class DocumentsAppBinding extends FragmentDocumentsAppBinding  {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fileRecyclerView, 3);
    sViewsWithIds.put(R.id.emptyStateView, 4);
    sViewsWithIds.put(R.id.progressBar, 5);
  }

  /**
   * Bits: 0x1 empty-state text, 0x2 go-back text, 0x8 full rebind, and 0x4 shared by both masks.
   * Guarded by synchronized(this).
   */
  public long dirtyFlags;

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // The view model is read once into a local. If it is null, both strings stay null, the
    // observations are dropped, and setText clears both views.
    DocumentsAppViewModel viewModel = this.viewModel;
    String viewModelEmptyStateTextGetValue = null;
    String viewModelGoBackTextGetValue = null;
    // 0xf is the union of 0xd and 0xe, so no LiveData work runs when no bit is pending.
    if ((dirtyFlags & 0xfL) != 0) {
      // 0xd is 0x1, 0x4 and 0x8 combined. For example, with only 0x2 pending, 0x2 & 0xd is 0, so
      // emptyText is left alone, while 0x2 & 0xe is 2, so titleText is updated.
      if ((dirtyFlags & 0xdL) != 0) {
        LiveData viewModelEmptyStateText = viewModel != null ? viewModel.emptyStateText : null;
        // Points the observation for local field 0 at the current LiveData, or drops it when that
        // is null. Later value changes then arrive as onFieldChange(0, ...).
        updateLiveDataRegistration(0, viewModelEmptyStateText);
        if (viewModelEmptyStateText != null) {
          viewModelEmptyStateTextGetValue = (String) viewModelEmptyStateText.getValue();
        }
      }
      if ((dirtyFlags & 0xeL) != 0) {
        LiveData viewModelGoBackText = viewModel != null ? viewModel.goBackText : null;
        // Same as above for local field 1. A change to goBackText sets bit 0x2 through
        // onChangeViewModelGoBackText.
        updateLiveDataRegistration(1, viewModelGoBackText);
        if (viewModelGoBackText != null) {
          viewModelGoBackTextGetValue = (String) viewModelGoBackText.getValue();
        }
      }
    }
    // This uses the same mask as the read above. When the mask matches, a missing LiveData or a
    // null value writes null into the view.
    if ((dirtyFlags & 0xdL) != 0) {
      TextViewBindingAdapter.setText(this.emptyText, viewModelEmptyStateTextGetValue);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      TextViewBindingAdapter.setText(this.titleText, viewModelGoBackTextGetValue);
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 0x8 is in both 0xd and 0xe, so a full invalidation re-reads and rewrites both texts.
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0: {
        return onChangeViewModelEmptyStateText((LiveData) object, fieldId);
      }
      case 1: {
        return onChangeViewModelGoBackText((LiveData) object, fieldId);
      }
    }
    return false;
  }
  private boolean onChangeViewModelEmptyStateText(LiveData ViewModelEmptyStateText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelGoBackText(LiveData ViewModelGoBackText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  public DocumentsAppBinding(Object bindingComponent, View root,
      ConstraintLayout documentsAppRoot, MaterialTextView emptyText, FlexboxLayout emptyView,
      RecyclerViewSupportingEmptyState fileRecyclerView, MaterialTextView titleText,
      ProgressBar progressBar) {
    // The base takes titleText before emptyView and emptyText, which is a different order from
    // this parameter list. Reordering these arguments would put each string into the wrong view.
    super(bindingComponent, root, documentsAppRoot, titleText, emptyView, fileRecyclerView, emptyText, progressBar);
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
