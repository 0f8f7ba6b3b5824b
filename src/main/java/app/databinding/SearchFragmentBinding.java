/*
 * Copies five strings from a GlobalSearchTranslationsUiModel, held in the superclass field
 * mTranslations, into five text views on each rebind. The constructor forwards fifteen views to
 * the superclass without looking anything up. mDirtyFlags only records that a pass is pending.
 * executeBindings clears it and rewrites all five texts whenever translations is non-null,
 * whatever bits were set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;

public final class SearchFragmentBinding extends FragmentGlobalSearchBinding {

  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.searchLayout, 1);
    sViewsWithIds.put(R.id.searchInputPlaceholder, 2);
    sViewsWithIds.put(R.id.loadProgressBar, 3);
    sViewsWithIds.put(R.id.searchTypesBar, 4);
    sViewsWithIds.put(R.id.searchTypeChipsGroup, 5);
    sViewsWithIds.put(R.id.searchRecyclerView, 6);
    sViewsWithIds.put(R.id.initSearchView, 7);
    sViewsWithIds.put(R.id.initSearchIcon, 8);
    sViewsWithIds.put(R.id.startSearchText, 9);
    sViewsWithIds.put(R.id.zeroResultsView, 10);
    sViewsWithIds.put(R.id.zeroMatchText, 11);
    sViewsWithIds.put(R.id.didYouMeanText, 12);
    sViewsWithIds.put(R.id.suggestionsChipsGroup, 13);
    sViewsWithIds.put(R.id.otherwiseText, 14);
    sViewsWithIds.put(R.id.suggestionsText, 15);
  }

  /**
   * Starts at 0. Only invalidateAll sets it here, to 0x2, and executeBindings resets it.
   */
  public long mDirtyFlags;

  public SearchFragmentBinding(final Object bindingComponent, final View root, final androidx.constraintlayout.widget.ConstraintLayout directChatSectionHeaderTotalSize,
        final TextView emptyGroupList,
        final androidx.constraintlayout.widget.ConstraintLayout groupFilterListContainer,
        final android.widget.ProgressBar loadProgressBar,
        final TextView otherwiseText,
        final com.google.android.material.textfield.TextInputEditText searchInputPlaceholder,
        final android.widget.RelativeLayout searchLayout,
        final androidx.recyclerview.widget.RecyclerView searchRecyclerView,
        final com.google.android.material.chip.ChipGroup searchTypeChipsGroup,
        final android.widget.HorizontalScrollView searchTypesBar,
        final android.widget.TextView searchedForText,
        final com.google.android.material.chip.ChipGroup suggestionsChipsGroup,
        final TextView suggestionsText,
        final TextView zeroMatchText,
        final androidx.cardview.widget.CardView topicViewList
      ) {
    super(bindingComponent, root, directChatSectionHeaderTotalSize
      , emptyGroupList
      , groupFilterListContainer
      , loadProgressBar
      , otherwiseText
      , searchInputPlaceholder
      , searchLayout
      , searchRecyclerView
      , searchTypeChipsGroup
      , searchTypesBar
      , searchedForText
      , suggestionsChipsGroup
      , suggestionsText
      , zeroMatchText
      , topicViewList
      );
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Any nonzero value makes hasPendingBindings true. executeBindings does not inspect which
        // bit is set.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags == 0L) {
            return false;
        }
    }
    return true;
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
    // The translations' texts into the views of their ids (startSearchText, zeroMatchText, didYouMeanText, otherwiseText,
    // suggestionsText).
    app.globalsearch.GlobalSearchTranslationsUiModel translations = mTranslations;
    // With no translations nothing is written, so the views keep their current text. A non-null
    // model whose getters return null still overwrites them.
    if (translations != null) {
      // Field names differ from the getters they receive: startSearch goes to filterLabel,
      // zeroMatch to countText, didYouMean to emptyStateText, otherwise to resultsTitle and
      // suggestions to noResultsText.
      TextViewBindingAdapter.setText(filterLabel, translations.getStartSearch());
      TextViewBindingAdapter.setText(countText, translations.getZeroMatchText());
      TextViewBindingAdapter.setText(emptyStateText, translations.getDidYouMeanText());
      TextViewBindingAdapter.setText(resultsTitle, translations.getOtherwiseText());
      TextViewBindingAdapter.setText(noResultsText, translations.getSuggestionsText());
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
