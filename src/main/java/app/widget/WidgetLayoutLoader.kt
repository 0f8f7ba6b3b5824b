/*
 * Loads one widget layout from the API and turns it into a flat list of WidgetEntity values that
 * are emitted to a flow collector. All inputs are fixed in the constructor. load builds the layout
 * key, fetches the layout, walks its rows, slots and widgets in order, and maps each server
 * settings object onto its persisted settings type. Widgets hidden on mobile or with an
 * unsupported key are skipped. A failed or empty response throws; otherwise the whole list is
 * emitted once, wrapped as a successful Retrofit response.
 */
package app.widget

import app.content.DefaultTimeSource
import app.content.WidgetType
import app.content.WidgetEntity
import app.event.types.DefaultWidgetSettingsResponse
import com.quaranix.messenger.android.io.model.receive.BlogArticleWidgetSettingsResponse
import com.quaranix.messenger.android.io.model.receive.BookmarkingWidgetSettingsResponse
import com.quaranix.messenger.android.io.model.receive.ButtonWidgetSettingsResponse
import com.quaranix.messenger.android.io.model.receive.CalloutWidgetSettingsResponse
import com.quaranix.messenger.android.io.model.receive.CodeWidgetSettingsResponse
import com.quaranix.messenger.android.io.model.receive.DividerWidgetSettingsResponse
import com.quaranix.messenger.android.io.model.receive.DownloadsWidgetSettingsResponse
import com.quaranix.messenger.android.io.model.receive.HeadlineWidgetSettingsResponse
import com.quaranix.messenger.android.io.model.receive.IFrameWidgetSettingsResponse
import com.quaranix.messenger.android.io.model.receive.ImageWidgetSettingsResponse
import com.quaranix.messenger.android.io.model.receive.LatestBlogArticlesWidgetSettingsResponse
import com.quaranix.messenger.android.io.model.receive.LatestFilesWidgetSettingsResponse
import com.quaranix.messenger.android.io.model.receive.LatestWikiArticlesWidgetSettingsResponse
import com.quaranix.messenger.android.io.model.receive.MediaWidgetSettingsResponse
import com.quaranix.messenger.android.io.model.receive.PluginWidgetSettingsResponse
import com.quaranix.messenger.android.io.model.receive.PollWidgetSettingsResponse
import com.quaranix.messenger.android.io.model.receive.RTEWidgetSettingsResponse
import com.quaranix.messenger.android.io.model.receive.RecommendedBlogArticlesWidgetSettingsResponse
import com.quaranix.messenger.android.io.model.receive.SingleFileWidgetSettingsResponse
import com.quaranix.messenger.android.io.model.receive.TeaserWidgetSettingsResponse
import com.quaranix.messenger.android.io.model.receive.TextWidgetSettingsResponse
import com.quaranix.messenger.android.io.model.receive.UserProfileWidgetSettingsResponse
import com.quaranix.messenger.android.io.model.receive.VideoWidgetSettingsResponse
import com.quaranix.messenger.android.io.model.receive.WikiArticleWidgetSettingsResponse
import com.quaranix.messenger.android.io.persistence.data.ButtonType
import com.quaranix.messenger.android.io.persistence.data.CalloutAlertType
import com.quaranix.messenger.android.io.persistence.data.HeadlineTextSize
import com.quaranix.messenger.android.io.persistence.data.TeaserSlide
import com.quaranix.messenger.android.io.persistence.data.BlogArticleWidgetSettings
import com.quaranix.messenger.android.io.persistence.data.BookmarkingWidgetSettings
import com.quaranix.messenger.android.io.persistence.data.ButtonWidgetSettings
import com.quaranix.messenger.android.io.persistence.data.CalloutWidgetSettings
import com.quaranix.messenger.android.io.persistence.data.CodeWidgetSettings
import com.quaranix.messenger.android.io.persistence.data.DividerWidgetSettings
import com.quaranix.messenger.android.io.persistence.data.DownloadsWidgetSettings
import com.quaranix.messenger.android.io.persistence.data.HeadlineWidgetSettings
import com.quaranix.messenger.android.io.persistence.data.IFrameWidgetSettings
import com.quaranix.messenger.android.io.persistence.data.ImageWidgetSettings
import com.quaranix.messenger.android.io.persistence.data.LatestBlogArticleWidgetSettings
import com.quaranix.messenger.android.io.persistence.data.LatestFilesWidgetSettings
import com.quaranix.messenger.android.io.persistence.data.LatestWikiArticlesWidgetSettings
import com.quaranix.messenger.android.io.persistence.data.MediaWidgetSettings
import com.quaranix.messenger.android.io.persistence.data.PluginWidgetSettings
import com.quaranix.messenger.android.io.persistence.data.PollWidgetSettings
import com.quaranix.messenger.android.io.persistence.data.RTEWidgetSettings
import com.quaranix.messenger.android.io.persistence.data.RecommendedArticleWidgetSettings
import com.quaranix.messenger.android.io.persistence.data.SingleFileWidgetSettings
import com.quaranix.messenger.android.io.persistence.data.TeaserWidgetSettings
import com.quaranix.messenger.android.io.persistence.data.TextWidgetSettings
import com.quaranix.messenger.android.io.persistence.data.UserProfileWidgetSettings
import com.quaranix.messenger.android.io.persistence.data.VideoWidgetSettings
import com.quaranix.messenger.android.io.persistence.data.WikiArticleWidgetSettings
import retrofit2.Response as ApiResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each instance describes one layout request. id and dataId are always part of the lookup key,
 * while sectionId, nodeId and type are only added when present. dataType is sent to the API and
 * also stored as each entity's parentType. collector receives the result. Calling load again
 * repeats the network fetch and emits a second list.
 */
class WidgetLayoutLoader(
    private val sectionId: String?,
    private val id: String,
    private val dataId: String,
    private val nodeId: Int?,
    private val type: String?,
    private val widgetRepository: WidgetRepository,
    private val dataType: String,
    private val collector: FlowCollector<ApiResponse<List<WidgetEntity?>>>
) {

    /**
     * Suspends twice, once for the network call and once for emit, so it must run in a coroutine.
     * Key examples: id "page", dataId "42", sectionId null, nodeId 7 and type "app" give
     * "page-42-7-app". sectionId "s1" with nodeId and type null gives "page-42-s1". An empty
     * sectionId is treated like null here. nodeId and type are only skipped when null, so a type
     * of "" leaves a trailing hyphen: "page-42-".
     */
    suspend fun load() {
        // Layout name: id-dataId[-sectionId][-nodeId][-type]
        val key = if (!sectionId.isNullOrEmpty()) {
            "$id-$dataId-$sectionId"
        } else {
            "$id-$dataId"
        }.let { key ->
            nodeId?.let { "$key-$nodeId" } ?: key
        }.let { key ->
            type?.let { "$key-$type" } ?: key
        }
        // The composed key and the raw dataId are both passed. dataType is the same value that is
        // later written as parentType on every entity.
        val response = widgetRepository.coyoApiInterface.getWidgetLayout(key, dataId, true, dataType)
        // Retrofit returns null from body() for non-2xx responses and for responses that have no
        // body, so this value is checked together with the status below.
        val widgetLayout = response.body()
        // Either failure throws an IllegalStateException with no message. Nothing is emitted in
        // that case, and the exception propagates to whoever called load.
        if (!response.raw().isSuccessful || widgetLayout == null) throw IllegalStateException()

        // Entries are collected in row order, then slot order, then the server's widget order
        // within each slot. That order is the order the emitted list has.
        val entries = mutableListOf<WidgetEntity>()
        // Rows whose slots are null are dropped by mapNotNull, and flatMap joins the remaining
        // slot lists in row order. Widgets are looked up per slot under "layout-<layout
        // name>-slot-<slot name>". For example, layout "main" and slot "left" give
        // "layout-main-slot-left". A slot with no matching map entry contributes nothing.
        widgetLayout.settings.rows
            .mapNotNull { it.slots }
            .flatMap { it }
            .forEach { slot ->
                widgetLayout.widgets["layout-${widgetLayout.name}-slot-${slot.name}"]
                    ?.forEach { widget ->
                        with(widget) {
                            // return@forEach resolves to the innermost forEach, the one over
                            // widgets. It skips only this widget and continues with the next one.
                            // Only an explicit true hides a widget; null or false keep it.
                            if (settings._hideMobile == true) return@forEach
                            // Unsupported keys are dropped before any settings conversion runs, so
                            // no entity is ever stored with type UNSUPPORTED.
                            if (WidgetType.fromKey(widget.key) == WidgetType.UNSUPPORTED) return@forEach
                            // Unlike the key logic above, this uses sectionId whenever it is
                            // non-null. An empty sectionId is left out of the key but still
                            // becomes the parentId here.
                            val parentKey = sectionId ?: dataId
                            // id is the loader's id, not the widget's, so every entity from one
                            // load shares it. slot and priority come from the widget through
                            // with(widget). revisionNumber is nodeId and may be null. Most
                            // settings types default a null hideMobile to false, and the Teaser
                            // type also defaults format to "3:1" and autoplay delay to 5.0. The
                            // headline size goes through HeadlineTextSize::valueOf, which throws
                            // IllegalArgumentException for an unknown name and stops the whole
                            // load. For user profiles, a selectedUser whose toString is "[u1, u2]"
                            // is stored as "u1, u2".
                            entries += WidgetEntity(
                                id = id,
                                parentId = parentKey,
                                parentType = dataType,
                                type = WidgetType.fromKey(widget.key),
                                key = widget.key,
                                slot = widget.slot,
                                priority = priority,
                                settings = when (val settings = settings) {
                                    is TeaserWidgetSettingsResponse -> TeaserWidgetSettings(
                                        hideMobile = settings._hideMobile ?: false,
                                        format = settings._format ?: "3:1",
                                        imageHeight = settings._imageHeight,
                                        autoPlayDelay = settings._autoplayDelay ?: 5.0,
                                        slides = settings.slides?.map {
                                            // Slide fields are copied positionally, without
                                            // defaults: url, image, new-tab flag, headline. Null
                                            // slides become an empty list rather than null.
                                            TeaserSlide(it._url, it._image, it._newTab, it.headline)
                                        } ?: emptyList()
                                    )

                                    is LatestBlogArticlesWidgetSettingsResponse -> LatestBlogArticleWidgetSettings(
                                        hideMobile = settings._hideMobile ?: false,
                                        apps = settings._app,
                                        articleCount = settings._articleCount ?: 0,
                                        showTeaserImage = settings._showTeaserImage ?: false,
                                        sourceSelection = settings._sourceSelection ?: "",
                                        onlySubscribed = settings._onlySubscribed,
                                        onlyAutoSubscribed = settings._onlyAutoSubscribed,
                                        showTeaserText = settings._showTeaserText ?: false,
                                        title = settings._title,
                                        hashtagLabels = settings._hashtagLabels
                                    )

                                    is RecommendedBlogArticlesWidgetSettingsResponse -> RecommendedArticleWidgetSettings(
                                        hideMobile = settings._hideMobile ?: false,
                                        articleCount = settings._articleCount ?: 0,
                                        showTeaserImage = settings._showTeaserImage ?: false,
                                        showTeaserText = settings._showTeaserText ?: false,
                                        layout = settings._layout,
                                        title = settings._title
                                    )

                                    is WikiArticleWidgetSettingsResponse -> WikiArticleWidgetSettings(
                                        hideMobile = settings._hideMobile ?: false,
                                        articleId = settings._articleId
                                    )

                                    is BlogArticleWidgetSettingsResponse -> BlogArticleWidgetSettings(
                                        hideMobile = settings._hideMobile ?: false,
                                        articleId = settings._articleId
                                    )

                                    is LatestFilesWidgetSettingsResponse -> LatestFilesWidgetSettings(
                                        hideMobile = settings._hideMobile ?: false,
                                        app = settings._app,
                                        filesCount = settings._fileCount,
                                        title = settings._title
                                    )

                                    is DownloadsWidgetSettingsResponse -> DownloadsWidgetSettings(
                                        title = settings._title,
                                        files = settings._files,
                                        hideMobile = settings._hideMobile ?: false
                                    )

                                    is LatestWikiArticlesWidgetSettingsResponse -> LatestWikiArticlesWidgetSettings(
                                        hideMobile = settings._hideMobile ?: false,
                                        appId = settings._appId,
                                        senderId = settings._senderId,
                                        title = settings._title,
                                        articleCount = settings._articleCount
                                    )

                                    is HeadlineWidgetSettingsResponse -> HeadlineWidgetSettings(
                                        hideMobile = settings._hideMobile ?: false,
                                        text = settings.text ?: "",
                                        size = settings._headline.size.let(HeadlineTextSize::valueOf)
                                    )

                                    is TextWidgetSettingsResponse -> TextWidgetSettings(
                                        hideMobile = settings._hideMobile ?: false,
                                        text = settings.md_text
                                    )

                                    is BookmarkingWidgetSettingsResponse -> BookmarkingWidgetSettings(
                                        hideMobile = settings._hideMobile ?: false,
                                        title = settings._title,
                                        bookmarks = settings._bookmarks
                                    )

                                    is ImageWidgetSettingsResponse -> ImageWidgetSettings(
                                        hideMobile = settings._hideMobile ?: false,
                                        imageId = settings._image?.id,
                                        imageSenderId = settings._image?.senderId,
                                        url = settings._url,
                                        linkTarget = settings._linkTarget
                                    )

                                    is VideoWidgetSettingsResponse -> VideoWidgetSettings(
                                        url = settings._url,
                                        title = settings.title,
                                        description = settings.description,
                                        hideMobile = settings._hideMobile ?: false
                                    )

                                    is DividerWidgetSettingsResponse -> DividerWidgetSettings(
                                        hideMobile = settings._hideMobile ?: false,
                                        text = settings.text
                                    )

                                    is CalloutWidgetSettingsResponse -> CalloutWidgetSettings(
                                        hideMobile = settings._hideMobile ?: false,
                                        text = settings.md_text,
                                        calloutScreen = CalloutAlertType.values().firstOrNull {
                                            // Each CalloutAlertType entry is compared by
                                            // alertClass, and the first match wins. An unknown
                                            // class maps to UNSUPPORTED instead of throwing, so
                                            // the widget is still stored.
                                            it.alertClass == settings._callout.alertClass
                                        } ?: CalloutAlertType.UNSUPPORTED
                                    )

                                    is ButtonWidgetSettingsResponse -> ButtonWidgetSettings(
                                        hideMobile = settings._hideMobile ?: false,
                                        text = settings.text,
                                        url = settings._url,
                                        buttonType = ButtonType.values().firstOrNull {
                                            // Uses the same lookup pattern as the callout type,
                                            // matching on btnClass. An unrecognised button class
                                            // becomes ButtonType.UNSUPPORTED and does not fail the
                                            // load.
                                            it.btnClass == settings._button.btnClass
                                        } ?: ButtonType.UNSUPPORTED
                                    )

                                    is UserProfileWidgetSettingsResponse -> UserProfileWidgetSettings(
                                        selectedUser = settings._selectedUser.toString().replace("[", "").replace("]", ""),
                                        hideMobile = settings._hideMobile ?: false,
                                        showInfo = settings._showInfo ?: false
                                    )

                                    is SingleFileWidgetSettingsResponse -> SingleFileWidgetSettings(
                                        hideMobile = settings._hideMobile ?: false,
                                        hideDate = settings._hideDate ?: false,
                                        hideSender = settings._hideSender ?: false,
                                        hidePreview = settings._hidePreview ?: false,
                                        hideDownload = settings._hideDownload ?: false,
                                        fileId = settings._fileId,
                                        senderId = settings._senderId,
                                        title = settings.title
                                    )

                                    is MediaWidgetSettingsResponse -> MediaWidgetSettings(
                                        hideMobile = settings._hideMobile ?: false,
                                        album = settings.album,
                                        media = settings._media
                                    )

                                    is RTEWidgetSettingsResponse -> RTEWidgetSettings(
                                        hideMobile = settings._hideMobile ?: false,
                                        htmlContent = settings.html_content
                                    )

                                    is PollWidgetSettingsResponse -> PollWidgetSettings(
                                        hideMobile = settings._hideMobile ?: false,
                                        frozen = settings._frozen,
                                        showResults = settings._showResults,
                                        anonymous = settings._anonymous,
                                        question = settings.question,
                                        description = settings.description,
                                        maxAnswers = settings._maxAnswers,
                                        nextOptionId = settings._nextOptionId,
                                        options = settings._options
                                    )

                                    is PluginWidgetSettingsResponse -> PluginWidgetSettings(
                                        hideMobile = settings._hideMobile ?: false,
                                        entryPointId = settings._entryPointId ?: "",
                                        srcId = settings._srcId ?: "",
                                        data = settings.data ?: emptyMap()
                                    )

                                    is CodeWidgetSettingsResponse -> CodeWidgetSettings(
                                        jsContent = settings._js_content,
                                        cssContent = settings._css_content,
                                        htmlContent = settings._html_content,
                                        hideMobile = settings._hideMobile ?: false
                                    )

                                    is IFrameWidgetSettingsResponse -> IFrameWidgetSettings(
                                        hideMobile = settings._hideMobile ?: false,
                                        url = settings.url,
                                        height = settings.height,
                                        scrolling = settings.scrolling
                                    )

                                    is DefaultWidgetSettingsResponse -> DefaultTimeSource.INSTANCE
                                    else -> throw NoWhenBranchMatchedException() // what the sealed form compiles to
                                },
                                revisionNumber = nodeId
                            )
                        }
                    }
            }
        // Runs once, after every slot has been processed, so the collector never sees a partial
        // list. If every widget was filtered out, an empty list is emitted. Retrofit's
        // Response.success wraps the list in a synthetic 200 response. emit suspends until the
        // collector has handled the value.
        collector.emit(ApiResponse.success(entries))
    }

}
