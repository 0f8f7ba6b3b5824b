package model

/** An article to open (the bookmarks screen's form): its id, its sender and app, and its app type. */
data class Article(
    val articleId: String,
    val senderId: String?,
    val appId: String?,
    val typeName: String? = null,
) {
    companion object {
        /** An article with no id, sender or app. */
        val EMPTY = Article("", null, null)
    }
}
