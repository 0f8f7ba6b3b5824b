/*
 * Holds the localized strings for the global search screen. Each field is a mutable, nullable var
 * that defaults to null, so the model can be built partly and filled in later. The numbered
 * getters read those fields each time they are called, so they always reflect later assignments.
 */
package app.globalsearch

import app.model.UiModel

data class GlobalSearchTranslationsUiModel(
    var searchHint: String? = null,
    var seeAll: String? = null,
    var startSearch: String? = null,
    var everything: String? = null,
    var timelinePosts: String? = null,
    var pages: String? = null,
    var communities: String? = null,
    var events: String? = null,
    var files: String? = null,
    var blogArticles: String? = null,
    var wikiArticles: String? = null,
    var zeroMatchText: String? = null,
    var didYouMeanText: String? = null,
    var otherwiseText: String? = null,
    var suggestionsText: String? = null
) : UiModel {
    // The chip labels by SearchType ordinal, under the names CallbackDispatcher kind 25 reads.
    val everythingLabel get() = everything
    /**
     * Numbering follows chip order, not constructor order. For example, pages is label 1, while
     * timelinePosts, declared first among the filters, is label 4.
     */
    val filterLabel1 get() = pages
    val filterLabel2 get() = communities
    val filterLabel3 get() = events
    val filterLabel4 get() = timelinePosts
    val filterLabel5 get() = blogArticles
    val filterLabel6 get() = wikiArticles
    val filterLabel7 get() = files

    /**
     * This hand-written toString replaces the generated one, so any field added to the constructor
     * must also be added here, or it will not appear.
     */
    override fun toString(): String {
        return "GlobalSearchTranslationsUIModel(" +
                "searchHint=$searchHint, " +
                "seeAlL=$seeAll, " +
                "startSearch=$startSearch, " +
                "everything=$everything, " +
                "timelinePosts=$timelinePosts, " +
                "pages=$pages, " +
                "communities=$communities, " +
                "events=$events, " +
                "files=$files, " +
                "blogArticles=$blogArticles, " +
                "wikiArticles=$wikiArticles, " +
                "zeroMatchText=$zeroMatchText, " +
                "didYouMeanText=$didYouMeanText, " +
                "otherwiseText=$otherwiseText, " +
                "suggestionsText=$suggestionsText" +
                ")"
    }
}
