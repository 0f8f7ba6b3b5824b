package app.launchpad

import app.content.LaunchpadCategory

/** The launchpad's categories and favourite links (LaunchpadRepositoryImpl; DashboardViewModel holds this type). */
interface LaunchpadRepository {
	suspend fun getCategories(): List<LaunchpadCategory>?
	suspend fun getCategoriesRaw(): List<LaunchpadCategory>?
	suspend fun putFavorite(id: String): Boolean
	suspend fun deleteFavorite(id: String): Boolean
}
