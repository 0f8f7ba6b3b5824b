/*
 * Value-compared holder for the listen, loading and pause strings.
 */
package app.news

data class PodcastUiModel(
        val listen: String,
        val loading: String,
        val pause: String
)
