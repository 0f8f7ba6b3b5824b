package dashboard

// Collects the dashboard order state until the calling scope is cancelled.
internal suspend fun collectDashboardStateAlt(fragment: DashboardFragment) {
    // Same collection with mode 1, which currently behaves like mode 0.
    fragment.animationHelper.value.state
        .collect(DashboardOrderCollector(fragment, 1))
}
