package app.views

import android.content.Context
import app.util.dp
import app.widget.decor.GridSpacingDecoration

/**
 * A list's spacing between rows under the name the comment and card screens build it by: [verticalSpacing] above
 * and below each row (default 4 dp, as the timeline details list spaces its rows), [horizontalSpacing] beside it.
 */
@Suppress("FunctionName")
fun SpacingItemDecoration(
    context: Context,
    verticalSpacing: Int = context.dp(4),
    horizontalSpacing: Int = 0,
    includeEdge: Boolean = false
) = GridSpacingDecoration(verticalSpacing, horizontalSpacing, includeEdge)
