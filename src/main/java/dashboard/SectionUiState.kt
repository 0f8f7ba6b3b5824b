package dashboard

/**
 * Holds one dashboard section's loading flag and its loaded data, untyped.
 */
data class SectionUiState(
    val isLoading: Boolean,
    val data: Any?
)
