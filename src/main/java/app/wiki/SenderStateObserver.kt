/*
 * Suspends while collecting the repository's sender slug state, and passes each value to
 * WikiSearchCollector in mode 0.
 */
package app.wiki

import com.quaranix.messenger.android.feature.apps.wikis.WikiArticleViewModel

class SenderStateObserver(private val vm: WikiArticleViewModel) {
    suspend fun observe() {
        vm.wikiAppRepository.senderSlugState.collect(WikiSearchCollector(vm, 0))
    }
}
