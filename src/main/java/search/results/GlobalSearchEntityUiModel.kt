package search.results

/** An item of the global search result list: suggestions, footers, counts and found entities. */
interface GlobalSearchEntityUiModel {
    /** A found comment; the search screen opens it by its link. */
    class CommentEntity(val id: String) : GlobalSearchEntityUiModel
}
