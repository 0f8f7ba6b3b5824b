/*
 * Plain value holder for a homepage, all fields non-null strings compared by value.
 */
package app.content

data class Homepage(
    val id: String,
    val name: String,
    val slug: String,
    val typeName: String,
    val visibility: String,
    val displayName: String
)
