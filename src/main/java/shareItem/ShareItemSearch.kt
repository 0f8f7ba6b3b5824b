/*
 * Searches users, pages and workspaces for a term and appends each batch of results to the
 * selectable list. Senders already listed are skipped, and those already checked as targets start
 * checked. The search placeholder is then refreshed with the total count.
 */
package shareItem

import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.home.timeline.shareitem.ShareItemViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import sharetarget.SenderItem

internal suspend fun ShareItemViewModel.shareItemSearch(term : String, count : Int, clear : Boolean){
    // collectLatest cancels the handling of an emission when a newer one arrives. With clear set,
    // the list is emptied on every emission, not only the first.
    recipientRepository.searchRecipients(count, filters = "type=user&type=page&type=workspace", searchTerm = term).collectLatest {(senders,totalCount) ->

        if(clear) selectedListView.clear()

        val selected = selectedListView.map { item -> item.sender.id }.toSet()
        val target = targetListView.filter { item -> item.checked }.map{ item -> item.sender.id }.toSet()

        // Skips senders already listed and pre-checks those already chosen as targets
        val data = senders.filterNot { item -> item.id in selected }
            .map{item ->  SenderItem(item.id in target,false,item)}

        selectedListView.addAll(data)

        uiState.update {
            val updatedSearchPlaceHolder = translationsRepository.getString(
                R.string.timeline_share_select_target_search_placeholder,totalCount
            )
            it.copy(
                searchPlaceHolder = updatedSearchPlaceHolder
            )
        }
    }
}
