package app.api

/** How leaving a community ended (CommunityRepository.leaveCommunity; read there as ContactsSyncer). */
enum class CommunityLeaveResult {
    SUCCESS,
    BAD_REQUEST,
    ERROR,
}
