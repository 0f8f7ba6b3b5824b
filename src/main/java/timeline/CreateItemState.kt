package timeline

/**
 * The create-post screen's state: editing, the post being sent (progress shown), sent (the screen
 * closes with RESULT_OK) or failed (the error message shows). CreateItemResultHandler goes by
 * these ordinals.
 */
enum class CreateItemState {
    EDITING,
    IN_PROGRESS,
    COMPLETED,
    FAILED,
}
