/*
 * Suspends while collecting the repository's app slug state, and passes each value to
 * WikiSearchCollector in mode 1.
 */
package app.wiki

import com.quaranix.messenger.android.feature.apps.wikis.WikiArticleViewModel

class TranslationStateObserver(private val vm: WikiArticleViewModel) {
    suspend fun observe() {
        vm.wikiAppRepository.appSlugState.collect(WikiSearchCollector(vm, 1))
    }
}
