package search.results

/** An item of the global search result list: suggestions, footers, counts and found entities. */
interface GlobalSearchEntityUiModel
