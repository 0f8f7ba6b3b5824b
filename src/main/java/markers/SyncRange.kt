package markers

import app.sync.Identifiable

/**
 * The synced updatedId range after a page was stored: the upper bound grows to the page's newest
 * id; the lower bound starts at the page's oldest id and moves down only for an older (backward)
 * page. An older page that brings nothing sets it to -1: nothing older is left to page.
 */
fun calculateSyncRange(min: Long?, max: Long?, items: List<Identifiable>, isOlder: Boolean): Pair<Long, Long> {
    val ids = items.map { it.updatedId }
    val newMax = maxOf(max ?: Long.MIN_VALUE, ids.maxOrNull() ?: Long.MIN_VALUE)
    val newMin = when {
        isOlder && ids.isEmpty() -> -1L
        min == null || min == Long.MIN_VALUE -> ids.minOrNull() ?: Long.MIN_VALUE
        isOlder -> minOf(min, ids.minOrNull()!!)
        else -> min
    }
    return Pair(newMin, newMax)
}
