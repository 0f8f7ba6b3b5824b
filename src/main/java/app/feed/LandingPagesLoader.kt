/*
 * Loads the mobile landing pages and converts each node to a Homepage. It passes the new list to
 * the homepage DAO's removeMissingItems, then returns it.
 */
package app.feed

import app.content.Homepage

class LandingPagesLoader(
    private val repository: HomepageRepository,
) {

    suspend fun load(): List<Homepage> {
        val response = repository.api.getLandingPages("MOBILE")
        val body = response.body()
        val landingPages = if (response.isSuccessful && body != null) {
            body.map { nodeResponse ->
                Homepage(
                    nodeResponse.id,
                    nodeResponse.name,
                    nodeResponse.slug,
                    nodeResponse.typeName,
                    nodeResponse.visibility,
                    nodeResponse.displayName
                )
            }
        } else {
            // A failed response or a null body throws, so the DAO is not touched.
            throw IllegalStateException()
        }.also {
            repository.homepageDao.removeMissingItems(it)
        }
        return landingPages
    }
}
