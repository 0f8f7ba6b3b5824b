/*
 * Marks the view model as loading, resolves the article language, then collects a ReactionSyncFlow
 * built from view-model state into WikiSearchCollector in mode 2. Through flowOn, the flow body
 * runs on Dispatchers.IO, while collection stays in the caller's context.
 */
package app.wiki

import com.quaranix.messenger.android.feature.apps.wikis.WikiArticleViewModel
import com.quaranix.messenger.android.io.persistence.data.WikiArticle
import app.widget.WidgetRepository
import app.widget.ReactionSyncFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class TranslatedArticleLoader(
    private val vm: WikiArticleViewModel,
    private val appOrPageId: String,
    private val reload: Boolean,
    private val page: Int
) {
    suspend fun load() {
        vm.isLoading.value = true
        // With no article loaded, the language stays null. Otherwise it is resolved from the
        // sender and app ids, the stored current language and the translation keys. Missing values
        // become empty strings or an empty list.
        val language = if (vm.articleFlow.value == null) null
        else {
            val data = vm.articleFlow.value?.data as WikiArticle?
            vm.appsRepository.resolveLanguage(
                data?.senderId ?: "",
                data?.appId ?: "",
                vm.sharedPrefsStorage.currentLanguage(),
                data?.translations?.map { it.languageKey } ?: emptyList(),
                false
            )
        }

        val parentId = vm.parentIdState.value
        val targetId = vm.senderLiveData.value?.targetId
        val typeKey = vm.typeKey
        val widgetRepository = vm.widgetRepository as WidgetRepository

        flow(
            ReactionSyncFlow(
                widgetRepository, appOrPageId, parentId, targetId, typeKey, page,
                appOrPageId, "app-wiki", "wiki-article", language, typeKey, page
            )
        )
            .flowOn(Dispatchers.IO)
            .collect(WikiSearchCollector(vm, 2))
    }
}
