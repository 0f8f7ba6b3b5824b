/*
 * Fetches launchpad categories over the API, converts each response to a LaunchpadCategory, and
 * adds or removes favorites. On the category calls, exceptions go to the error handler and become
 * an empty list. The favorite calls report failure as false instead.
 */
package app.launchpad

import app.api.TranslationsRepository
import app.content.LaunchpadCategory
import app.errors.ErrorStateViewModel
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.LaunchpadCategoriesResponse
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase
import kotlin.coroutines.cancellation.CancellationException

class LaunchpadRepositoryImpl(
	private val apiInterface: CoyoApiInterface,
	memoryDatabase: CoyoMemoryDatabase,
	private val translationsRepository: TranslationsRepository,
	private val errorHandler: ErrorStateViewModel
) : LaunchpadRepository {

	// Built-in categories get their localized display names.
	override suspend fun getCategories(): List<LaunchpadCategory>? = try {
		val response = apiInterface.getLaunchpadCategories(limit = "100")
		try {
			if (response.isSuccessful) {
				// A null body makes the whole result null rather than empty. Callers that return
				// early on null then keep their current state.
				val categoriesResponse = response.body() as List<LaunchpadCategoriesResponse>?
				categoriesResponse?.map {
					// The name is overwritten on the response object before conversion, so the
					// translated text reaches the LaunchpadCategory. Any other name is kept as
					// sent.
					when (it.name) {
						"favorites" -> it.name =
							translationsRepository.getString(R.string.launchpad_favorites)

						"personal" -> it.name =
							translationsRepository.getString(R.string.launchpad_links)
					}
					it.toLaunchpadCategory()
				}
			} else {
				emptyList()
			}
		} catch (e: Exception) {
			errorHandler.handleError(e)
			emptyList()
		}
	} catch (e: CancellationException) {
		throw e
	} catch (e: Exception) {
		errorHandler.handleError(e)
		emptyList()
	}

	/**
	 * Same request and fallback to an empty list as getCategories, but category names are kept
	 * exactly as the server sent them.
	 */
	override suspend fun getCategoriesRaw(): List<LaunchpadCategory>? = try {
		val response = apiInterface.getLaunchpadCategories(limit = "100")
		try {
			if (response.isSuccessful) {
				(response.body() as List<LaunchpadCategoriesResponse>?)?.map { it.toLaunchpadCategory() }
			} else {
				emptyList()
			}
		} catch (e: Exception) {
			errorHandler.handleError(e)
			emptyList()
		}
	} catch (e: Exception) {
		errorHandler.handleError(e)
		emptyList()
	}

	/**
	 * True only for a successful HTTP status. Any exception gives false and is not passed to the
	 * error handler.
	 */
	override suspend fun putFavorite(id: String): Boolean = try {
		apiInterface.putFavoriteLaunchpad(id).isSuccessful
	} catch (e: Exception) {
		false
	}

	override suspend fun deleteFavorite(id: String): Boolean = try {
		apiInterface.deleteFavoriteLaunchpad(id).isSuccessful
	} catch (e: Exception) {
		false
	}

}
