/*
 * Listens to the global search view's text. Emptying it resets the search screen, and submitting
 * text that is not blank starts a search through the fragment's view model and hides the keyboard.
 */
package app.globalsearch;

import android.view.View;

import androidx.appcompat.widget.SearchView;

import app.databinding.FragmentGlobalSearchBinding;
import app.views.QueryTextListener;
import app.views.ViewUtils;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class SearchQueryListener implements QueryTextListener {
    public final GlobalSearchFragment fragment;
    public final SearchView searchView;

    public SearchQueryListener(GlobalSearchFragment fragment, SearchView searchView) {
        this.fragment = fragment;
        this.searchView = searchView;
    }

    /**
     * Only null or empty text acts; typing "ab" leaves the results as they are until a submit.
     */
    @Override
    public final void onQueryTextChanged(String query) {
        // Clearing the query returns the screen to its initial state.
        if (query == null || query.length() == 0) {
            GlobalSearchFragment fragment = this.fragment;
            FragmentGlobalSearchBinding binding = fragment.getBinding();
            binding.resultsCard.setVisibility(View.GONE);
            fragment.setScrollVisible(false);
            fragment.showSuggestions(CollectionsKt.emptyList(), false);
            fragment.getBinding().emptyStateLayout.setVisibility(ViewUtils.toVisibility(Boolean.FALSE));
            fragment.hideSearchResults();
            binding.tagChips.removeAllViews();
            binding.filterScroll.scrollTo(0, 0);
        }
    }

    @Override
    public final void onQueryTextSubmitted(String query) {
        String trimmed;
        if (query != null) {
            // Only leading whitespace is trimmed, and only to test for blank input: "   " trims to
            // empty and is ignored, while " cat" passes and the untrimmed " cat" is sent to
            // search.
            trimmed = StringsKt.trimStart(query).toString();
        } else {
            trimmed = null;
        }
        if (trimmed != null && trimmed.length() != 0) {
            fragment.getViewModel().search(query);
            // The keyboard hides only when a search was started.
            ViewUtils.hideKeyboard(searchView);
        }
    }
}
