package app.api

class AnalyticsEntityVisitedSender(
    private val repository: AnalyticsEventRepository,
    private val userId: String,
    private val viewedFileIds: List<String>,
) {
    /**
     * Reports all viewed file ids for this user in one call.
     */
    suspend operator fun invoke() =
        repository.apiInterface.analyticsEntityVisited(userId, viewedFileIds)
}
