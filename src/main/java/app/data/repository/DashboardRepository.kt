package app.data.repository

import app.data.response.DashboardOrderResponseItem

/**
 * The dashboard of the shared client (DashboardViewModel2 loads it): the order of the dashboard's
 * sections; implemented by PraiseRepository.
 */
interface DashboardRepository {
    suspend fun getDashboard(): List<DashboardOrderResponseItem>
}
