/*
 * Caches one composable content lambda per item key and reuses it while that key keeps the same
 * index and content type. contentFor returns the cached lambda, or replaces the entry and builds a
 * new one. Each lambda wraps a kind-0 ItemContentLambda that is bound to the cache and the entry.
 * getItemForKey looks up a key's content type, first in the cache and then in the current item
 * provider.
 */
package lazy.state.cache

import composable.ComposableLambda
import functions.Function0
import functions.SuspendFunction2
import provider.IndexedItemProvider
import provider.ItemProviderLambda
import saveable.SaveableStateHolder
import java.util.LinkedHashMap

class ItemContentCache(
  val saveableStateHolder: SaveableStateHolder,
  itemProviderFactory: ItemProviderLambda,
) {
  val itemProviderFactory: Function0 = itemProviderFactory
  val entries = LinkedHashMap<Any?, CacheEntry>()

  /**
   * Reuse needs all three of key, index and content type to match. For example, key "a" cached at
   * index 3 but requested at index 4 gets a fresh CacheEntry, which overwrites the old one under
   * the same key.
   */
  fun contentFor(index: Int, key: Any?, contentType: Any?): SuspendFunction2 {
    val entry = entries.get(key)
    val content =
      if (
        entry != null
        && entry.index == index
        && entry.contentType == contentType
      ) {
        entry.content ?: ComposableLambda(true, 1403994769, ItemContentLambda(0, entry.cache, entry)).also {
          entry.content = it
        }
      }
      else {
        val newEntry = CacheEntry(this, index, key, contentType)

        entries[key] = newEntry
        newEntry.content ?: ComposableLambda(true, 1403994769, ItemContentLambda(0, this, newEntry)).also {
          newEntry.content = it
        }
      }
    return content
  }

  /**
   * This returns the content type for the key, not an item, and returns null for a null key or for
   * a key the provider does not contain.
   */
  fun getItemForKey(key: Any?): Any? {
    if (key == null) return null

    val entry = entries[key]
    val itm: Any? =
      if (entry != null) {
        entry.contentType
      }
      else {
        (itemProviderFactory.invoke() as IndexedItemProvider).let {
          // indexOf gives -1 for a key the provider does not know.
          val index = it.keyToIndexMap.indexOf(key)
          if (index != -1) {
            it.getContentType(index)
          }
          else {
            null
          }
        }
      }
    return itm
  }

}
