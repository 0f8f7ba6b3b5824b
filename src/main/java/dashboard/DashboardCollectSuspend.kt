package dashboard

// Collects the dashboard order state until the calling scope is cancelled.
internal suspend fun collectDashboardState(fragment: DashboardFragment) {
    // Collects with mode 0; suspends for as long as the state flow keeps emitting.
    fragment.animationHelper.value.state
        .collect(DashboardOrderCollector(fragment, 0))
}
