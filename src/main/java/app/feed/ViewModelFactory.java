/*
 * Builds paging data sources that search for SearchableItem pages keyed by Integer. The
 * constructor used fixes kind and the repository in source: 0 with a PageRepository, 1 with a
 * CommunityRepository. Each create call makes a new source from the same query, list and params.
 * It posts that source to sourceViewModel so observers can reach the latest one.
 */
package app.feed;

import app.api.CommunitySearchDataSource;
import app.api.CommunityRepository;
import app.errors.ErrorStateViewModel;
import app.search.SearchableItem;
import java.util.ArrayList;
import java.util.List;

public final class ViewModelFactory extends androidx.paging.DataSource.Factory<Integer, SearchableItem> {
    public final ErrorStateViewModel $params;
    public final String $query;
    /**
     * The list reference is handed unchanged to every source that create builds.
     */
    public final List items;
    public final int kind;
    /**
     * postValue delivers later on the main thread, so observers may see a source only after create
     * returns.
     */
    public final androidx.lifecycle.MutableLiveData sourceViewModel;
    public final Object source;

    public ViewModelFactory(String str, PageRepository pageRepository, ArrayList list, ErrorStateViewModel commonInitParams) {
        this.kind = 0;
        this.$query = str;
        this.source = pageRepository;
        this.items = list;
        this.$params = commonInitParams;
        this.sourceViewModel = new androidx.lifecycle.MutableLiveData();
    }

    public ViewModelFactory(String str, CommunityRepository communityRepository, ArrayList list, ErrorStateViewModel commonInitParams) {
        this.kind = 1;
        this.$query = str;
        this.source = communityRepository;
        this.items = list;
        this.$params = commonInitParams;
        this.sourceViewModel = new androidx.lifecycle.MutableLiveData();
    }

    @Override
    public final androidx.paging.DataSource<Integer, SearchableItem> create() {
        androidx.paging.DataSource<Integer, SearchableItem> apiCall;
        androidx.lifecycle.MutableLiveData liveData = this.sourceViewModel;
        // Any kind other than 0 builds a CommunitySearchDataSource, which assumes source is a CommunityRepository.
        switch (this.kind) {
            case 0:
                // A fresh source is needed per call because the paging library calls create again
                // after the previous source is invalidated.
                apiCall = new PageSearchDataSource(this.$query, (PageRepository) this.source, this.items, this.$params);
                liveData.postValue(apiCall);
                return apiCall;
            default:
                apiCall = new CommunitySearchDataSource(this.$query, (CommunityRepository) this.source, this.items, this.$params);
                liveData.postValue(apiCall);
                return apiCall;
        }
    }
}
