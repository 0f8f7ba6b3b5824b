/*
 * Serves the dashboard by delegating straight to apiService.fetchDashboardOrder.
 */
package app.data.repository

import app.remote.ApiService

class PraiseRepository(private val apiService: ApiService) :
    DashboardRepository {
    override suspend fun getDashboard() = apiService.fetchDashboardOrder()
}
