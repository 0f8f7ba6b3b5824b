/*
 * Writes one text value into a shared GlobalSearchState and pushes that state back into the view
 * model's searchPager. Each instance is bound to a fixed id when it is built, so every state field
 * needs its own instance. Invoking it writes the value and publishes the state in one step.
 */
package app.globalsearch

import com.quaranix.messenger.android.feature.globalsearch.GlobalSearchViewModel

// Writes a received text into the state field selected by id and republishes the state
class SearchStateUpdater(
    val viewModel: GlobalSearchViewModel,
    val state: GlobalSearchState,
    val id: Int,
) : (Any?) -> Unit {
    /**
     * The argument must be a String; anything else, null included, throws ClassCastException. Ids
     * 0 to 13 each pick a field, and any other id, including a negative one, writes blogArticles.
     * Every branch assigns the same mutated state instance, not a copy, to searchPager.value.
     */
    override fun invoke(p1: Any?) {
        val t = p1 as String
        when (id) {
            0 -> {
                state.searchHint = t
                viewModel.searchPager.value = state
            }
            1 -> {
                state.wikiArticles = t
                viewModel.searchPager.value = state
            }
            2 -> {
                state.zeroMatchText = t.toString()
                viewModel.searchPager.value = state
            }
            3 -> {
                state.didYouMeanText = t
                viewModel.searchPager.value = state
            }
            4 -> {
                state.otherwiseText = t
                viewModel.searchPager.value = state
            }
            5 -> {
                state.suggestionsText = t
                viewModel.searchPager.value = state
            }
            6 -> {
                state.seeAll = t
                viewModel.searchPager.value = state
            }
            7 -> {
                state.startSearch = t
                viewModel.searchPager.value = state
            }
            8 -> {
                state.everything = t
                viewModel.searchPager.value = state
            }
            9 -> {
                state.pages = t
                viewModel.searchPager.value = state
            }
            10 -> {
                state.communities = t
                viewModel.searchPager.value = state
            }
            11 -> {
                state.events = t
                viewModel.searchPager.value = state
            }
            12 -> {
                state.timelinePosts = t
                viewModel.searchPager.value = state
            }
            13 -> {
                state.files = t
                viewModel.searchPager.value = state
            }
            else -> {
                state.blogArticles = t
                viewModel.searchPager.value = state
            }
        }
    }
}
