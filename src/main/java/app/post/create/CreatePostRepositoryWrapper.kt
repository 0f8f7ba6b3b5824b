package app.post.create

import app.data.repository.CreatePostRepository

/**
 * Only holds one CreatePostRepository reference and adds no behaviour.
 */
class CreatePostRepositoryWrapper(
    val createPostRepository: CreatePostRepository
) {
    /** The repository as CreatePollLambda names it. */
    val repository get() = createPostRepository
}
