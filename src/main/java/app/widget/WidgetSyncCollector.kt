/*
 * Fills local storage from a server response that lists widgets, then passes that same response on
 * to a flow. For each widget it picks the loader and DAO that match the widget's type, stores what
 * was fetched, and in the IMAGE case also changes the widget's own settings. Widgets are handled
 * one after another in list order. The response is emitted only after the whole list has been
 * processed, so a collector receives it once local data is in place. Most branches run inside
 * tryCatch; USER_PROFILE uses its own try/catch with errorHandler, while DOWNLOADS, POLL and
 * PLUGIN have no wrapper here.
 */
package app.widget

import app.content.WidgetEntity
import app.content.WidgetType
import app.worker.ResponseUtils.Companion.bodyOrNull
import com.quaranix.messenger.android.io.model.receive.ContactResponse
import com.quaranix.messenger.android.io.model.receive.FileDetailsResponse
import com.quaranix.messenger.android.io.model.receive.PollWidgetOptionResponse
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import com.quaranix.messenger.android.io.persistence.data.ImageWidgetSettings
import com.quaranix.messenger.android.io.persistence.data.PollWidgetSettings
import com.quaranix.messenger.android.io.persistence.data.SingleFileWidgetSettings
import com.quaranix.messenger.android.io.persistence.data.UserProfileWidgetSettings
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal suspend fun WidgetRepository.syncWidgets(
    sourceResource: Response<List<WidgetEntity>>,
    flowCollector: FlowCollector<Response<List<WidgetEntity>>>
) {
    // A null body skips the loop entirely, but the response is still emitted below.
    sourceResource.body()?.forEach { widget ->
        when (widget.type) {
            WidgetType.LATEST_BLOG_ARTICLES -> {
                tryCatch {
                    latestBlogArticleDao.insert(loadLatestBlogArticles(widget))
                }
            }
            WidgetType.BLOG_ARTICLE -> {
                tryCatch {
                    latestBlogArticleDao.insert(loadBlogArticleWidget(widget))
                }
            }
            WidgetType.WIKI_ARTICLE -> {
                tryCatch {
                    // The wiki loader may return null, in which case nothing is inserted.
                    loadWikiArticleWidget(widget)?.let {
                        wikiArticleWidgetDao.insert(it)
                    }
                }
            }
            WidgetType.LATEST_WIKI_ARTICLES -> {
                tryCatch {
                    wikiArticleWidgetDao.insert(loadLatestWikiArticles(widget))
                }
            }
            WidgetType.VIDEO -> {
                tryCatch {
                    videoPreviewDataDao.insert(loadVideoPreview(widget))
                }

            }
            WidgetType.LATEST_FILES -> {
                tryCatch {
                    latestFilesDao.insert(loadLatestFilesWidget(widget))
                }
            }
            WidgetType.USER_PROFILE -> {
                // The cast sits before the try block, so settings of any other class throw out of
                // syncWidgets instead of reaching errorHandler.
                val settings = widget.settings as UserProfileWidgetSettings
                val userId = settings.selectedUser
                val user = contactDao.findContact(userId)
                // The contact is requested only when it is missing from the local DAO. A cached
                // contact is kept as it is and not refreshed.
                if (user == null) {
                    try {
                        val contactResponse = coyoApiInterface.getContact(userId)
                        val response: ContactResponse? = contactResponse.body()
                        if (response != null) {
                            val contact = response.toContact()
                            // toContact can yield null, and then nothing is stored for this
                            // widget.
                            if (contact != null) {
                                contactDao.insert(contact)
                            }
                        }
                    } catch (e: Exception) {
                        errorHandler.handle(e)
                    }
                }
            }
            WidgetType.DOWNLOADS -> {
                loadDownloadsWidget(widget)
            }
            // As in the other tryCatch branches, a failure in either request here is handled and
            // the loop goes on.
            WidgetType.SINGLE_FILE -> tryCatch {
                val settings = widget.settings
                if (settings is SingleFileWidgetSettings) {
                    val fileId = settings.fileId
                    val senderId = settings.senderId
                    val fileDetailsResponse = coyoApiInterface.getFileDetails(senderId, fileId, "*")
                    // A non-successful response stores nothing for this widget, and the sender is
                    // never requested.
                    if (fileDetailsResponse.raw().isSuccessful) {
                        val response = bodyOrNull(fileDetailsResponse) as FileDetailsResponse?
                        if (response != null) {
                            val fileDetails = response.toFileDetails()
                            // A failed sender request yields a null body, so the file is still
                            // stored with a null sender.
                            val sender: SenderItemResponse? = this.coyoApiInterface.getSenderById(senderId, "manage,createFile").body()
                            fileDetailsDao.insert(fileDetails.copy(sender = sender))
                        }
                    }
                }
            }
            // This branch inserts nothing into a DAO. It writes the measured size into the
            // widget's own settings object, so the emitted response carries the new width and
            // height.
            WidgetType.IMAGE -> tryCatch {
                val settings = widget.settings
                if (settings is ImageWidgetSettings) {
                    val imageSenderId = settings.imageSenderId
                    val imageId = settings.imageId
                    // Both ids are needed for a lookup. If either is null, the size falls to 0f by
                    // 0f in the else branch.
                    if (imageSenderId != null && imageId != null) {
                        val fileDetailResponse =
                            coyoApiInterface.getFileDetails(imageSenderId, imageId, "*")
                        if (fileDetailResponse.raw().isSuccessful) {
                            val response = bodyOrNull(fileDetailResponse) as FileDetailsResponse?
                            if (response != null) {
                                val details = response.toFileDetails()
                                // When the details have no image metadata, width and height become
                                // null rather than 0f.
                                settings.width = details.imageMetaData?.image?.width
                                settings.height = details.imageMetaData?.image?.height
                            }
                        }
                    } else {
                        // no image to measure
                        settings.width = 0f
                        settings.height = 0f
                    }
                }
            }
            WidgetType.POLL -> {
                val settings = widget.settings
                // If the settings are not PollWidgetSettings, the widget is skipped and no
                // answers, votes or selections are loaded.
                if (settings is PollWidgetSettings) {
                    val widgetId = widget.id
                    val options: List<PollWidgetOptionResponse> =
                        settings.options
                    // Every option is tied to this widget's id, so the answers, votes and selected
                    // answers that follow all share that key.
                    val pollAnswers = options.map { it.toPollAnswer(widgetId) }
                    pollAnswerDao.insert(pollAnswers)
                    loadPollVotes(widgetId)
                    loadPollSelectedAnswers(widgetId)
                }
            }
            WidgetType.PLUGIN -> {
                // For a key such as "plugin-42" this yields "42". A key without "-" is passed
                // through whole.
                val customWidgetId = widget.key.substringAfter("-")
                loadPlugin(customWidgetId)
            }
            WidgetType.RECOMMENDED_ARTICLES -> {
                tryCatch { latestBlogArticleDao.insert(loadRecommendedArticles(widget)) }
            }
            else -> {
            }
        }
    }
    // This emits the unchanged response object, apart from the image settings changed above.
    flowCollector.emit(sourceResource)
}
