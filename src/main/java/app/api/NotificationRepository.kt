/*
 * Calls the notification API and writes the results into the notification DAO. The type-name list
 * is built once at construction and is sent with page loads and with both mark-all calls. lastPage
 * is set by each successful page load and stops further loads that are not refreshes. Every API
 * call catches its exceptions, passes them to the error handler and then returns false, null or
 * nothing.
 */
package app.api

import app.content.actions.FeatureManager
import app.errors.ErrorStateViewModel
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.NotificationResponse
import com.quaranix.messenger.android.io.model.receive.NotificationTargetTypeEnum
import com.quaranix.messenger.android.io.model.send.NotificationClickedRequest
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase
import retrofit2.Response

class NotificationRepository(
  private val api: CoyoApiInterface,
  database: CoyoMemoryDatabase,
  featureManager: FeatureManager,
  private val errorHandler: ErrorStateViewModel
) {
  val notificationDao = database.notificationDao()

  /**
   * The six base types are always present; six workspace types are added only when workspaces are
   * enabled, and seven event types only with the ACCESS_EVENTS permission. The list therefore
   * holds 6, 12, 13 or 19 names and stays fixed once the repository is built.
   */
  val notificationTypes = arrayListOf(
    "user-mention",
    "new-comment",
    "user-follow",
    "blog-article",
    "file-created",
    "wiki-article"
  ).apply {
    if (featureManager.hasWorkspaces()) {
      addAll(
        listOf(
          "workspace-invited",
          "workspace-rejected",
          "workspace-requested",
          "workspace-approved",
          "workspace-removed",
          "workspace-joined"
        )
      )
    }
    if (featureManager.sharedPrefsStorage.globalPermissions.contains("ACCESS_EVENTS")) {
      addAll(
        listOf(
          "event-invited",
          "event-cancelled",
          "event-fully-booked",
          "event-attending",
          "event-maybe-attending",
          "event-not-attending",
          "event-updated"
        )
      )
    }
  }

  var lastPage = false

  suspend fun hasUnseenNotifications(): Boolean {
    try {
      val response = api.getNotificationsStatus()
      if (response.isSuccessful) {
        // Only four unseen counters are checked; a null body, a null unseen block, or counters
        // that are all null or zero give false.
        return response.body()?.let {
          it.unseen?.let { unseen ->
            listOf(
              unseen.userFollow,
              unseen.userMention,
              unseen.newComment,
              unseen.blogArticle
            ).any { unseenElement ->
              unseenElement != null && unseenElement > 0
            }
          }
        } ?: false
      }

      return false
    } catch (e: Exception) {
      errorHandler.handleError(e)
    }
    return false
  }

  suspend fun loadNotifications(page: Int, isRefresh: Boolean, callback: () -> Unit) {
    // Once a page reports last, further loads are skipped until a refresh, which always fetches.
    if (lastPage && !isRefresh) return
    try {
      val response = api.getNotifications(
        typeNames = notificationTypes,
        page = page,
        pageSize = 10,
        orderBy = "created,DESC"
      )

      if (response.isSuccessful) {
        val responseBody = response.body()
        val content = responseBody?.content ?: listOf()
        lastPage = responseBody?.last ?: false

        // A refresh clears the stored notifications before the new page is written.
        if (isRefresh) {
          notificationDao.deleteAll()
        }

        // only allow Notifications that exist in the NotificationTargetTypeEnum
        val filteredContent = content.filter { item ->
          return@filter item.target?.name?.let { name ->
            NotificationTargetTypeEnum.values().any { enum -> enum.value == name }
          } ?: false
        }

        notificationDao.removeMissingItems(filteredContent.map(NotificationResponse::toNotification))

        // The callback runs only after a successful response has been stored.
        callback.invoke()
      }
    } catch (e: Exception) {
      errorHandler.handleError(e)
    }
  }

  suspend fun markAllAsSeen(): Response<*>? {
    try {
      // The DAO is told to mark all as seen only when the server accepts; an unsuccessful response
      // is still returned, and null comes back only after an exception.
      val response = api.markAllNotificationsAsSeen(notificationTypes)
      if (response.isSuccessful) {
        notificationDao.markAllAsSeen()
      }
      return response
    } catch (e: Exception) {
      errorHandler.handleError(e)
    }
    return null
  }

  suspend fun markAllAsClicked(): Response<*>? {
    try {
      val response = api.markAllNotificationsAsClicked(notificationTypes)
      if (response.isSuccessful) {
        notificationDao.markAllAsClicked()
      }
      return response
    } catch (e: Exception) {
      errorHandler.handleError(e)
    }
    return null
  }

  suspend fun markAsClicked(notificationId: String): Response<*>? {
    try {
      val clicked = NotificationClickedRequest(true)
      // Unlike markAllAsClicked, nothing is marked in the DAO here.
      return api.markSingleNotificationAsClicked(notificationId, clicked)
    } catch (e: Exception) {
      errorHandler.handleError(e)
    }
    return null
  }

}
