package contactdetails

/**
 * Whether the current user follows the shown contact: not yet known, following or not, a
 * follow / unfollow request in flight, or the contact is the current user (ME).
 */
enum class LoadState {
    UNKNOWN,
    FOLLOWING,
    NOT_FOLLOWING,
    FETCHING_FOLLOWING,
    FETCHING_UNFOLLOWING,
    ME
}

/** The name the follow-toggle lines use for the same state. */
typealias FollowState = LoadState
