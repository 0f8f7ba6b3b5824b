/*
 * Holds many small transformations in one function class, where the integer kind picks which one
 * runs. They cover collapsing joined channel-contact rows into a search result, trimming and
 * blank-checking search text, and building SQL LIKE filters. Others build a delayed retry stream,
 * invalidate a paging source, or format map entries. The input must be the type the chosen kind
 * casts to, or a ClassCastException is thrown. Kind 17 builds a kind 16 instance to get its delay.
 */
package app.persistence.dao

import app.attachment2.ChannelWithContact
import app.attachment2.ChannelSearchResult
import com.quaranix.messenger.android.io.model.receive.CommunityItemResponse
import app.ui.state.ContactsPageSource
import app.content.ChannelDraft
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

// Shared function object; [kind] selects which transformation is applied.
class SearchQueryFunction(val kind: Int) : (Any?) -> Any? {
  @Suppress("UNCHECKED_CAST")
  public override fun invoke(p0: Any?): Any? = when (kind) {
    0 -> {
      val channelWithContactList = p0 as List<ChannelWithContact>
      if (channelWithContactList.isEmpty()) {
        ChannelSearchResult.EMPTY
      } else {
        // The channel and pin flag are taken from the first row only, while every row contributes
        // its contact.
        ChannelSearchResult(
          channelWithContactList[0].channel,
          channelWithContactList.map { it.contact },
          channelWithContactList[0].channelPinned
        )
      }
    }
    1 -> (p0 as String).trim()
    2 -> (p0 as String).isNotBlank()
    3 -> {
      // Double quotes are doubled so the term cannot leave the quoted SQL literal.
      val term = (p0 as String).replace("\"", "\"\"")
      "(contact.firstName LIKE \"%$term%\" OR contact.lastName LIKE \"%$term%\" OR contact.displayName LIKE \"%$term%\")"
    }
    4 -> (p0 as String).trim()
    5 -> (p0 as String).isNotBlank()
    6 -> {
      // For example, the input a"b becomes a""b and yields (channel.name LIKE "%a""b%").
      val term = (p0 as String).replace("\"", "\"\"")
      "(channel.name LIKE \"%$term%\")"
    }
    8 -> Unit
    9 -> Unit
    10 -> Unit
    11 -> Unit
    12 -> Unit
    13 -> Unit
    14 -> {
      val drafts = p0 as List<ChannelDraft>
      // Only the first draft is used, and an empty list yields ChannelDraft.EMPTY.
      if (drafts.isEmpty()) ChannelDraft.EMPTY else drafts[0]
    }
    16 -> Observable.timer(5, TimeUnit.SECONDS)
    17 -> {
      // Retries after a five second delay on every error.
      val errors = p0 as Observable<Throwable>
      val retryDelay = SearchQueryFunction(16) as (Throwable) -> Observable<Long>
      // A maxConcurrency of Int.MAX_VALUE lets each error start its own timer, and each timer
      // emission triggers a resubscription.
      errors.flatMap({ error -> retryDelay(error) }, Int.MAX_VALUE)
    }
    18 -> {
      (p0 as ContactsPageSource).invalidate()
      Unit
    }
    19 -> Unit
    20 -> (p0 as CommunityItemResponse).id
    21 -> p0 as Boolean
    22 -> p0 as Boolean
    23 -> p0 as Boolean
    24 -> p0 as Boolean
    25 -> (p0 as CharSequence).isEmpty()
    26 -> Unit
    27 -> Unit
    28 -> (p0 as CharSequence).isNotEmpty()
    else -> {
      // Kinds not listed, such as 7 and 15, also land here. For example, the entry a to 1 gives "a
      // -$- 1", since the escaped dollar is literal.
      val (key, value) = p0 as Map.Entry<String, Any?>
      "$key -\$- $value"
    }
  }
}
