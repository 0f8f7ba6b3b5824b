/*
 * Describes a colleague who joined at joinedTs, with optional profile fields, required display
 * initials and whether the user has seen them.
 */
package app.content

data class NewColleague(
        @JvmField val id: String,
        @JvmField val joinedTs: Long,
        @JvmField val firstName: String?,
        @JvmField val lastName: String?,
        @JvmField val email: String?,
        @JvmField val color: String?,
        @JvmField val avatar: String?,
        @JvmField val displayName: String?,
        @JvmField val displayNameInitials: String,
        @JvmField val userHasSeen: Boolean
)
