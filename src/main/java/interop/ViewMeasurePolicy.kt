/*
 * Measure policy that sizes a ViewHolder from packed Constraints. With no child view it takes the
 * minimum constraints. Otherwise it pushes nonzero minimums onto the first child, measures the
 * holder with specs from measureSpecFor, and places through AttachLambda kind 1, which lays the
 * view out. The intrinsic queries measure with one axis UNSPECIFIED and the other bounded by 0 to
 * the given size.
 */
package interop

import android.view.View.MeasureSpec
import android.view.View.MeasureSpec.makeMeasureSpec
import layout.IntrinsicScope
import layout.MeasurePolicy
import layout.MeasureResult
import layout.MeasureScope
import node.LayoutNode
import unit.Constraints

class ViewMeasurePolicy(view: ViewHolderImpl, val layoutNode: LayoutNode) : MeasurePolicy {
    val view: ViewHolder = view

    override fun measure(scope: MeasureScope, list: List<Any>, l: Long): MeasureResult {
        if (view.childCount == 0) {
            // An empty holder reports exactly the minimum constraints, for example min 0 by 0
            // gives a 0x0 layout.
            return scope.layout(Constraints.minWidth(l), Constraints.minHeight(l), ViewLambda.ATTACH_CALLBACK)
        } else {
            // Only nonzero minimums are copied, so an earlier minimumWidth on the child stays when
            // the constraint minimum is 0.
            if (Constraints.minWidth(l) != 0) {
                view.getChildAt(0).minimumWidth = Constraints.minWidth(l)
            }
            if (Constraints.minHeight(l) != 0) {
                view.getChildAt(0).minimumHeight = Constraints.minHeight(l)
            }
            // The layoutParams!! reads throw NullPointerException when the holder has no layout
            // params.
            view.measure(
                ViewHolder.measureSpecFor(
                    view,
                    Constraints.minWidth(l),
                    Constraints.maxWidth(l),
                    view.layoutParams!!.width
                ),
                ViewHolder.measureSpecFor(
                    view,
                    Constraints.minHeight(l),
                    Constraints.maxHeight(l),
                    view.layoutParams!!.height

                )
            )
            return scope.layout(
                view.measuredWidth,
                view.measuredHeight,
                AttachLambda(view, layoutNode, 1)
            )
        }
    }

    /**
     * Min and max intrinsic width are measured the same way, so they return the same width for a
     * given height i; the same holds for the two height queries.
     */
    override fun maxIntrinsicWidth(scope: IntrinsicScope, list: List<Any>, i: Int): Int {
        view.measure(
            makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            ViewHolder.measureSpecFor(view, 0, i, view.layoutParams!!.height)
        )
        return view.measuredWidth
    }

    override fun minIntrinsicHeight(scope: IntrinsicScope, list: List<Any>, i: Int): Int {
        view.measure(
            ViewHolder.measureSpecFor(view, 0, i, view.layoutParams!!.width),
            makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)

        )
        return view.measuredHeight
    }

    override fun minIntrinsicWidth(scope: IntrinsicScope, list: List<Any>, i: Int): Int {
        view.measure(
            makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            ViewHolder.measureSpecFor(view, 0, i, view.layoutParams!!.height)
        )
        return view.measuredWidth
    }

    override fun maxIntrinsicHeight(scope: IntrinsicScope, list: List<Any>, i: Int): Int {
        view.measure(
            ViewHolder.measureSpecFor(view, 0, i, view.layoutParams!!.width),
            makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)

        )
        return view.measuredHeight
    }
}
