package model2

/**
 * The state of a shared-client request as the view models publish it: [SuccessResult],
 * [ErrorResult], or one of the two states before a result.
 */
sealed class Result

object IdleState : Result()

object LoadingState : Result()
