package news

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds of what [read] gives (30 s at most, the land run is slow); its last value. */
fun <T> await(read: () -> T, done: (T) -> Boolean): T {
    val until = System.currentTimeMillis() + 30_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        val value = read()
        if (done(value) || System.currentTimeMillis() > until) return value
        Thread.sleep(10)
    }
}

/** The texts of [list]'s rows, laid out on a 1080 x 4000 screen, once [done] holds of them. */
fun rows(list: RecyclerView, done: (List<String>) -> Boolean): List<String> = await({
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY)); list.layout(0, 0, 1080, 4000)
    (0 until list.childCount).map { texts(list.getChildAt(it)).joinToString("|") }
}, done)

/** The row of [list] that shows [text], once shown. */
fun row(list: RecyclerView, text: String): View {
    rows(list) { rows -> rows.any { text in it } }
    return (0 until list.childCount).map { list.getChildAt(it) }.first { text in texts(it) }
}

/** The shown texts under [view]. */
fun texts(view: View): List<String> = when (view) {
    is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotEmpty() && view.isShown })
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}
