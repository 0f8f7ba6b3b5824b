/*
 * Passes each change of search text to a view model chosen by kind, either the channel list's
 * search input or the contacts search query, and leaves submission to the SearchView.
 */
package app.home.channels;

import androidx.appcompat.widget.SearchView;

import kotlin.text.StringsKt;

import app.content.actions.BlogArticleFragmentHost;
import app.contacts3.HomeContactsFragment;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final int kind;
    public final BlogArticleFragmentHost host;

    public SearchQueryListener(BlogArticleFragmentHost blogArticleFragmentHost, int i) {
        this.kind = i;
        this.host = blogArticleFragmentHost;
    }

    @Override
    public final boolean onQueryTextChange(String str) {
        int i = this.kind;
        BlogArticleFragmentHost blogArticleFragmentHost = this.host;
        // kind 0 feeds the channel list search, any other the contacts search
        switch (i) {
            case 0:
                {
                    // kind 0 requires the host to be a ChannelListFragment, or the cast throws.
                    ChannelListFragment channelListFragment = (ChannelListFragment) blogArticleFragmentHost;
                    // Null text is stored as an empty string.
                    channelListFragment.getViewModel().setSearchInput(str == null ? "" : str);
                    // Read back from the view model: "ab" makes emptyVisible true, while "" or "
                    // " makes it false.
                    channelListFragment.emptyVisible = !StringsKt.isBlank(channelListFragment.getViewModel().getSearchInput());
                    // true tells the SearchView the change was handled, so it skips its default
                    // suggestion display.
                    return true;
                }
            default:
                ((HomeContactsFragment) blogArticleFragmentHost).getViewModel().setSearchQuery(str == null ? "" : str);
                return true;
        }
    }

    /**
     * Submitting adds nothing; the text is handled as it changes.
     */
    @Override
    public final boolean onQueryTextSubmit(String str) {
        return false;
    }
}
