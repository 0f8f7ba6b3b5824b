package dashboard

/**
 * Holds one dashboard section's loaded data, untyped, and its loading flag (a loaded state by default).
 */
data class SectionUiState(
    val data: Any? = null,
    val isLoading: Boolean = false
)
