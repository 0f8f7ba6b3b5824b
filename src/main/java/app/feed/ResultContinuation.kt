package app.feed

/**
 * Resumes [TimelineService.fetchReadConfirmations] with a null argument.
 */
class ResultContinuation(
	private val owner: TimelineService
) {
	/**
	 * The incoming result is ignored; the fetch always restarts with a null argument.
	 */
	suspend fun invokeSuspend(result: Any?): Any? {
		return owner.fetchReadConfirmations(null)
	}
}
