package search.results

/** The count row of a result group: the group's title (string resource) and its number of hits. */
data class CountUiModel(val titleRes: Int, val count: Int) : GlobalSearchEntityUiModel {
    // The diffing reads a count row's identity through its count item: the group's title.
    val countItem: CountUiModel get() = this
    val guid: Int get() = titleRes
}
