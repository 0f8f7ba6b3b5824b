package contactdetails

/**
 * Whether the current user follows the shown contact: not yet known, following or not, or a
 * follow / unfollow request in flight.
 */
enum class LoadState {
    UNKNOWN,
    FOLLOWING,
    NOT_FOLLOWING,
    FETCHING_FOLLOWING,
    FETCHING_UNFOLLOWING
}
