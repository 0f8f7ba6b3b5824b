package app.text

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/** Records the start of the first match and the end of the latest match, replacing each match with "". */
class MatchRangeRecorder(
    val startRef: Ref.IntRef,
    val endRef: Ref.IntRef,
) : Lambda<CharSequence>(1), (MatchResult) -> CharSequence {

    override fun invoke(p1: MatchResult): CharSequence {
        // startRef must start at -1 so that only the first match sets it.
        if (this.startRef.element == -1) {
            this.startRef.element = p1.range.first
        }
        val before = this.endRef
        // range.last is inclusive, so a match over 3..5 stores 6 as an exclusive end.
        val lastIndex = p1.range.last
        before.element = lastIndex + 1
        return ""
    }
}
