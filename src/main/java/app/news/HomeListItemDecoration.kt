package app.news

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Space below each row of a home list (the news list): 8 dp. */
class HomeListItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = (8 * view.resources.displayMetrics.density).toInt()
    }
}
