package allapps

import app.util.dp
import app.widget.decor.EdgeSpacingDecoration

/** Lazy item decoration (DocumentsAppFragment's root folder list): [spacing] dp before the first row and after the last. */
class DecorationProvider(private val spacing: Int) : () -> EdgeSpacingDecoration {
    override fun invoke() = EdgeSpacingDecoration(spacing.dp, true)
}
