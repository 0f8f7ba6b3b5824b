package app.views

import android.text.Editable
import android.text.Selection

object LoggerHolder {
    /**
     * The mention query being typed: from after its '@' to the cursor, or null when the cursor is in no query (no '@'
     * before it, or a space between).
     */
    @JvmStatic
    fun getQueryRange(text: Editable): IntArray? {
        val end = Selection.getSelectionEnd(text)
        if (end < 0) return null
        val at = text.lastIndexOf('@', end - 1)
        if (at < 0 || text.subSequence(at, end).any { it.isWhitespace() }) return null
        return intArrayOf(at + 1, end)
    }
}
