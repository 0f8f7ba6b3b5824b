/*
 * Translates an article's teaser, title and rich-text widgets on demand, then flips the article's
 * translation-display flag. run() reads the article from the view model's articleSource and asks
 * jitTranslationRepository for each missing translation. Teaser and title results go to the news
 * DAO, and widget results go to widgetRepository. Teaser and title are translated only while their
 * stored translation is null or empty. A widget that already holds a translation is only toggled.
 */
package app.news

import com.quaranix.messenger.android.io.persistence.data.RTEWidgetSettings
import app.worker.ResponseUtils
import app.api.requireData
import app.content.WidgetEntity
import app.content.WidgetEntity.Companion.withSettings
import app.persistence.dao.setContentTranslation
import app.persistence.dao.setTranslationSetting
import com.quaranix.messenger.android.feature.home.news.BlogArticleDetailsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

internal class BlogArticleTranslationJob(
    private val viewModel: BlogArticleDetailsViewModel,
) {
    suspend fun run() {
        // The fetched language wins over the article's own default language when building the
        // translation keys below.
        val fetchedLanguage = BlogArticleDetailsViewModel.fetchTranslations(viewModel)
        // Without loaded article data, run returns here and writes nothing, including the display
        // setting at the end.
        val articleInBaseLang = viewModel.articleSource.value?.requireData() ?: return
        // Example: a fetched "DE" gives "de". A null fetch with defaultLanguage "EN" gives "en".
        // Both null gives "unknown".
        val articleLanguage =
            (fetchedLanguage?.lowercase() ?: articleInBaseLang.defaultLanguage?.lowercase() ?: "unknown")

        // The teaserText null check here is what the !! in the call below relies on.
        if (articleInBaseLang.run {
                isTeaserTranslatable && teaserText != null && teaserTranslation.isNullOrEmpty()
            }) {
            // With articleLanguage "de" the entity type becomes "teaser-de", so each language is
            // keyed separately for the same article id.
            val translatedTeaser = viewModel.jitTranslationRepository.translate(
                entityId = articleInBaseLang.id,
                entityType = "TEASER".lowercase() + "-" + articleLanguage,
                content = articleInBaseLang.teaserText!!,
            )

            // A null result from translate is passed on as a null newTranslation rather than
            // skipping the write.
            viewModel.newsRepository.newsDao.setContentTranslation(
                newTranslation = translatedTeaser?.translation,
                articleId = articleInBaseLang.id,
                isLocalAppId = viewModel.isLoadPerApp,
                contentType = Translation.Type.TEASER,
            )
        }

        // Same rule as the teaser: title must be translatable, present and not yet translated. The
        // key becomes e.g. "title-de".
        if (articleInBaseLang.run {
                isTitleTranslatable && title != null && titleTranslation.isNullOrEmpty()
            }) {
            val translatedTitle = viewModel.jitTranslationRepository.translate(
                entityId = articleInBaseLang.id,
                entityType = "TITLE".lowercase() + "-" + articleLanguage,
                content = articleInBaseLang.title!!,
            )

            viewModel.newsRepository.newsDao.setContentTranslation(
                newTranslation = translatedTitle?.translation,
                articleId = articleInBaseLang.id,
                isLocalAppId = viewModel.isLoadPerApp,
                contentType = Translation.Type.TITLE,
            )
        }

        // Unlike teaser and title, this branch does not check for existing article-level
        // translations. Per-widget state decides translate versus toggle.
        if (articleInBaseLang.isContentTranslatable) {
            with(viewModel) {
                // Reads articleSource again rather than using articleInBaseLang, so widgets follow
                // the current value. Without an appId the widget step is skipped.
                val currentArticle = articleSource.value?.requireData()
                currentArticle?.appId?.let { appId ->
                    currentArticle.let {
                        val widgets = ResponseUtils.getWidgetsForApp(
                            repository = widgetRepository,
                            appId = appId,
                            entityId = articleSource.value?.requireData()?.id,
                        ) as List<WidgetEntity>
                        widgets.forEach { rteWidgetEntity ->
                            val rteWidgetSetting = rteWidgetEntity.settings
                            // Only widgets whose settings are RTEWidgetSettings are changed.
                            // Others are left as they are.
                            if (rteWidgetSetting is RTEWidgetSettings) {
                                // An existing translation is only toggled; otherwise the HTML content is translated
                                val translatedEntity = if (!rteWidgetSetting.contentTranslation.isNullOrEmpty()) {
                                    rteWidgetEntity.withSettings(
                                        settings = rteWidgetSetting.copy(
                                            isTranslationDisplayed = !rteWidgetSetting.isTranslationDisplayed,
                                        ),
                                    )
                                } else {
                                    // The widget key is used as entity id with type "html_content"
                                    // and no language suffix. If htmlContent is null, the
                                    // translation stays null but isTranslationDisplayed is still
                                    // set true.
                                    val translated = rteWidgetSetting.htmlContent?.let { html ->
                                        jitTranslationRepository.translate(
                                            entityId = rteWidgetEntity.key,
                                            entityType = "HTML_CONTENT".lowercase(),
                                            content = html,
                                        )
                                    }
                                    rteWidgetEntity.withSettings(
                                        settings = rteWidgetSetting.copy(
                                            contentTranslation = translated?.translation,
                                            isTranslationDisplayed = true,
                                        ),
                                    )
                                }
                                // The updated widget is stored before the widget list is observed
                                // again.
                                widgetRepository.updateWidget(translatedEntity)
                                articleSource.value?.requireData()?.appId?.let { latestAppId ->
                                    val senderId = articleSource.value?.requireData()?.senderId
                                    // take(1) ends collection after the first emitted list, so
                                    // this call returns instead of observing indefinitely.
                                    widgetRepository.observeWidget(
                                        appId = latestAppId,
                                        senderId = senderId,
                                        senderType = mediatorArticle.value?.data?.typeName,
                                        entityId = articleSource.value?.requireData()?.id,
                                        viewType = null,
                                    )
                                        .flowOn(Dispatchers.IO)
                                        .take(1)
                                        .collectLatest { widgetList ->
                                            coroutineScope {
                                                launch(Dispatchers.IO) {
                                                }
                                            }
                                        }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Negates the flag read at the start of run, so each completed run toggles the article
        // between original and translated display.
        viewModel.newsRepository.newsDao.setTranslationSetting(
            translationSetting = !articleInBaseLang.isTranslationDisplayed,
            articleId = articleInBaseLang.id,
            isLocalAppId = viewModel.isLoadPerApp,
        )
    }
}
