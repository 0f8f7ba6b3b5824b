package util

import android.view.View

/** Start and end padding in dp, top and bottom kept (ArticleAdapter: 16 beside the text, 0 on the homepage). */
fun View.setSidePadding(start: Int, end: Int) = setPaddingRelative(start.toPx, paddingTop, end.toPx, paddingBottom)
