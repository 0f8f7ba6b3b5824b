package app.feed;

import app.api.ApiCall;
import app.api.CommunityRepository;
import app.common.CommonInitParams;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds a paged data source for either pages (kind 0) or communities (kind 1), depending on which
 * constructor was used.
 */
public final class ViewModelFactory extends lw.c_2 {
    public final CommonInitParams $params;
    public final String $query;
    public final List items;
    public final int kind;
    public final androidx.lifecycle.t0_2 sourceViewModel;
    public final Object source;

    public ViewModelFactory(String str, PageRepository pageRepository, ArrayList list, CommonInitParams commonInitParams) {
        this.kind = 0;
        this.$query = str;
        this.source = pageRepository;
        this.items = list;
        this.$params = commonInitParams;
        // Each created source is also published here, so observers can reach the current source.
        this.sourceViewModel = new androidx.lifecycle.t0_2();
    }

    public ViewModelFactory(String str, CommunityRepository communityRepository, ArrayList list, CommonInitParams commonInitParams) {
        this.kind = 1;
        this.$query = str;
        this.source = communityRepository;
        this.items = list;
        this.$params = commonInitParams;
        this.sourceViewModel = new androidx.lifecycle.t0_2();
    }

    @Override
    public final x8.r0_2 u() {
        x8.r0_2 apiCall;
        androidx.lifecycle.t0_2 liveData = this.sourceViewModel;
        // Any kind other than 0 builds an ApiCall, which assumes source is a CommunityRepository.
        switch (this.kind) {
            case 0:
                apiCall = new PageSearchDataSource(this.$query, (PageRepository) this.source, this.items, this.$params);
                // Publishes before returning, so observers see the same instance the pager uses.
                liveData.j(apiCall);
                return apiCall;
            default:
                apiCall = new ApiCall(this.$query, (CommunityRepository) this.source, this.items, this.$params);
                liveData.j(apiCall);
                return apiCall;
        }
    }
}
