package app.content

/**
 * Only displayNameInitials and userHasSeen are guaranteed; every other profile field may be null.
 */
data class NewColleague(
        val id: String,
        val joinedTs: Long,
        val firstName: String?,
        val lastName: String?,
        val email: String?,
        val color: String?,
        val avatar: String?,
        val displayName: String?,
        val displayNameInitials: String,
        val userHasSeen: Boolean
)
