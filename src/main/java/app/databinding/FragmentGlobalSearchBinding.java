/*
 * Binds the global search screen. It covers a search bar with its text input, filter and tag chip
 * groups in a horizontal scroll, a results card and list, a progress bar, and empty and no-results
 * states. Views arrive through the constructor and are kept in final fields, except content, which
 * the constructor looks up by id on the root. The only variable is a translations model; setting
 * it stores the value and invalidates the binding. inflate and bind go through the library with
 * the screen's layout id.
 */
package app.databinding;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;

import app.globalsearch.GlobalSearchTranslationsUiModel;

public abstract class FragmentGlobalSearchBinding
        extends ViewDataBinding {

    public FragmentGlobalSearchBinding(Object component, View root, ConstraintLayout mainLayout, TextView emptyStateText, ConstraintLayout emptyStateLayout, ProgressBar loadingProgress, TextView resultsTitle, TextInputEditText searchInput, RelativeLayout searchBar, RecyclerView resultsList, ChipGroup filterChips, HorizontalScrollView filterScroll, TextView filterLabel, ChipGroup tagChips, TextView noResultsText, TextView countText, CardView resultsCard) {
        // Zero tells the base class that no observable fields are watched; the translations model
        // is pushed in through setTranslations instead.
        super(component, root, 0);
        this.mainLayout = mainLayout;
        this.emptyStateText = emptyStateText;
        this.emptyStateLayout = emptyStateLayout;
        this.loadingProgress = loadingProgress;
        this.resultsTitle = resultsTitle;
        this.searchInput = searchInput;
        this.searchBar = searchBar;
        this.resultsList = resultsList;
        this.filterChips = filterChips;
        this.filterScroll = filterScroll;
        this.filterLabel = filterLabel;
        this.tagChips = tagChips;
        this.noResultsText = noResultsText;
        this.countText = countText;
        this.resultsCard = resultsCard;
        // findViewById returns null when the layout has no view with this id, so content may be
        // null and callers must allow for that.
        this.content = root.findViewById(R.id.content);
    }

    public static FragmentGlobalSearchBinding inflate(
            LayoutInflater inflater,

            ViewGroup root,

            boolean attachToRoot) {

        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (FragmentGlobalSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_global_search, root, attachToRoot, null);

    }

    public static FragmentGlobalSearchBinding bind(
            View view) {

        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (FragmentGlobalSearchBinding) ViewDataBinding.bind(null, view, R.layout.fragment_global_search);

    }

    public final ConstraintLayout mainLayout;

    public final TextView emptyStateText;

    public final ConstraintLayout emptyStateLayout;

    public final ProgressBar loadingProgress;

    public final TextView resultsTitle;

    public final TextInputEditText searchInput;

    public final RelativeLayout searchBar;

    public final RecyclerView resultsList;

    public final ChipGroup filterChips;

    public final HorizontalScrollView filterScroll;

    public final TextView filterLabel;

    public final ChipGroup tagChips;

    public final TextView noResultsText;

    public final TextView countText;

    public final CardView resultsCard;

    public final View content;

    /**
     * Null until setTranslations runs, and null may be passed again later.
     */
    protected GlobalSearchTranslationsUiModel mTranslations;

    public void setTranslations(@Nullable GlobalSearchTranslationsUiModel translations) {
        mTranslations = translations;
        // Every call invalidates, with no check for an unchanged value, so setting the same model
        // twice still marks the binding dirty.
        invalidateAll();
    }

    @Nullable
    public GlobalSearchTranslationsUiModel getTranslations() {
        return mTranslations;
    }

}
