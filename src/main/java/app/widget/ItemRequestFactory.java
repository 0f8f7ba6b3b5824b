package app.widget;

import app.data.repository.GlobalSearchSharedRepository;
import app.globalsearch.GlobalSearchPagingSource;
import search.results.SearchType;
import kotlin.jvm.functions.Function0;

/**
 * Supplier for paging: each invoke builds a new GlobalSearchPagingSource from the captured
 * arguments, since a paging source cannot be reused after invalidation.
 */
public final class ItemRequestFactory implements Function0<GlobalSearchPagingSource> {
    public final SearchType request;
    public final String description;
    public final boolean executionContext;
    public final GlobalSearchSharedRepository globalSearchSharedRepository;
    public final String link;
    public final String owner;
    public final GlobalSearchRepository repository;

    public ItemRequestFactory(GlobalSearchRepository globalSearchRepository, SearchType searchType, String owner, boolean executionContext, GlobalSearchSharedRepository globalSearchSharedRepository, String link, String description) {
        this.repository = globalSearchRepository;
        this.request = searchType;
        this.owner = owner;
        this.executionContext = executionContext;
        this.globalSearchSharedRepository = globalSearchSharedRepository;
        this.link = link;
        this.description = description;
    }

    @Override
    public final GlobalSearchPagingSource invoke() {
        return new GlobalSearchPagingSource(this.repository.getApiService(), this.request, this.owner, this.executionContext, this.globalSearchSharedRepository, this.link, this.description);
    }
}
