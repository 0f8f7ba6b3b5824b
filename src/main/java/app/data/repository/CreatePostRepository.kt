package app.data.repository

/**
 * Creates timeline posts and kudos (praise) posts; implemented by FeedRepository.
 */
interface CreatePostRepository {

    suspend fun createPost(authorId: String, recipientIds: List<String>, images: List<String>, text: String, sticky: List<String>, webPreviews: List<String>?): Any?

    suspend fun createPraise(authorId: String, recipientIds: List<String>, praisedUserIds: List<String>, text: String, imageId: String, sticky: List<String>, webPreviews: List<String>?): Any?

    /** A poll post (CreatePollLambda): its question and its options. */
    suspend fun createPoll(authorId: String, recipientIds: List<String>, options: List<String>, text: String, sticky: List<String>, webPreviews: List<String>?): Any?
}
