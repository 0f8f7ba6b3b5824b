/*
 * Identifies what a like targets by its id and type.
 */
package app.content

data class LikeTarget(
  val id: String,
  val type: String
)
