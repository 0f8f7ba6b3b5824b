package app.globalsearch

import app.model.UiModel

/**
 * All fields are mutable and nullable, so each label stays null until it is filled in and can be
 * reassigned afterwards.
 */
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
    /**
     * The output is written out by hand and lists every field; a new field shows up here only if
     * it is added to this string too.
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
