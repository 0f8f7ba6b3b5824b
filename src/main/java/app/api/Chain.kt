package app.api

import androidx.lifecycle.LiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.feed.PageRepository
import app.feed.ViewModelFactory
import app.search.SearchableItem
import com.quaranix.messenger.android.io.api.CoyoApiInterface

/**
 * The search screen's repository: a term's results as a paged list, 10 a page, from the page and
 * community search sources (ViewModelFactory). [type] is the searched domain's name ("page", "community").
 */
class Chain(val api: CoyoApiInterface, val pageRepository: PageRepository, val communityRepository: CommunityRepository) {

    fun getCommunities(type: String, term: String): LiveData<PagedList<SearchableItem>> =
        LivePagedListBuilder(ViewModelFactory(term, communityRepository, null, pageRepository.errorHandler), 10).build()

    fun getPages(type: String, term: String, ids: ArrayList<String>?): LiveData<PagedList<SearchableItem>> =
        LivePagedListBuilder(ViewModelFactory(term, pageRepository, ids, pageRepository.errorHandler), 10).build()
}
