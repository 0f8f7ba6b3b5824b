package search

/** Marks the search host (SearchActivity); no members in the first commit. */
interface SearchCallback
