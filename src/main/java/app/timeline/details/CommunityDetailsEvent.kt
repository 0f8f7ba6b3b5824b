package app.timeline.details

/**
 * One-shot screen events a details view model posts to its screen: FINISH closes it (the community
 * or the timeline item is gone), NONE is the resting value.
 */
enum class CommunityDetailsEvent {
    NONE,
    FINISH,
}
