/*
 * Dispatches on caseId and acts as five different functions for the article details view model.
 * Case 0 turns a News into its news stream and rewires the article mediator to the sender's page
 * and sender streams. Cases 1 and 2 unwrap a Resource's News into its like count or its app
 * stream, and the other cases post the value as a String event. Only case 0 touches the two source
 * fields, which persist between calls on one instance.
 */
package app.news

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.api.Resource
import app.content.News
import app.globalsearch.FunctionObserver
import app.wiki.ObserverCallback
import com.quaranix.messenger.android.feature.home.news.BlogArticleDetailsViewModel
import unnamed.CallbackDispatcher

internal class BlogArticleDetailsHandler(private val viewModel: BlogArticleDetailsViewModel, private val caseId: Int) : (Any?) -> Any?  {
    /**
     * Holds the last page and sender streams added to the mediator, so the next News can detach
     * them first.
     */
    private var pageSource: LiveData<*>? = null
    private var senderSource: LiveData<*>? = null

    override fun invoke(status: Any?): Any? {
        val model = viewModel
        when (caseId) {
            0 -> {
                // A null News yields null and leaves the mediator's current sources as they are.
                status as News?

                return if (status != null) {
                    val mediator = model.mediatorArticle
                    val senderId = status.senderId

                    // Removing the old streams before adding new ones keeps the mediator on one
                    // sender at a time; without it, each new News would leave the earlier sender's
                    // observers attached.
                    pageSource?.let { mediator.removeSource(it) }
                    senderSource?.let { mediator.removeSource(it) }

                    val page = model.pageRepository.getPage(senderId.orEmpty()).asLiveData()
                    pageSource = page
                    mediator.addSource(
                        page,
                        FunctionObserver(CallbackDispatcher(29, mediator, model))
                    )

                    val sender = model.communityRepository.getSender(senderId.orEmpty()).asLiveData()
                    senderSource = sender
                    mediator.addSource(
                        sender,
                        FunctionObserver(ObserverCallback(mediator, 4))
                    )

                    model.newsRepository.getNews(status.id, model.isLoadPerApp, senderId, status.appId).asLiveData()
                } else null
            }

            1 -> {
                status as Resource<*>
                val news = status.data as News?

                return if (news != null) {
                    model.newsDao.getLikeCount(news.id, model.isLoadPerApp)
                } else null
            }

            // Sets the likes value to the author as a sender before returning the app stream; with
            // no News the likes value becomes null and both keys are empty.
            2 -> {
                status as Resource<*>
                val news1 = status.data as News?

                model.likesLiveData.value = news1?.author?.toSender()

                return model.appsRepository.getAppFlow(
                    appKey = news1?.appId.orEmpty(),
                    senderId = news1?.senderId.orEmpty()
                ).asLiveData()

            }

            3 -> {
                model.pendingEvents.postEvent(status as String)
                return Unit
            }

            else -> {
                model.pendingEvents.postEvent(status as String)
                return Unit
            }
        }
    }
}
