/*
 * Single-argument callbacks shared through the companion instances. Index 0 posts the holder's
 * runUpdate to its handler, and the other indices only cast the argument and return Unit.
 */
package interop

import android.view.View
import kotlin.jvm.internal.Lambda
import layout.LayoutCoordinates
import platform.RunnableAdapter
import semantics.SemanticsScope

class ViewLambda(val index: Int) : Lambda<Any>(1), Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        when (index) {
            0 -> {
                (p1 as ViewHolder).let { view ->
                    view.handler.post(RunnableAdapter(2, view.runUpdate))
                }
            }

            1 -> {
                // The casts alone mean a wrong argument type throws ClassCastException.
                p1 as LayoutCoordinates
            }

            2 -> {
                p1 as SemanticsScope
            }

            else -> {
                p1 as View
            }

        }
        return Unit
    }

    companion object {
        /**
         * ViewMeasurePolicy uses ATTACH_CALLBACK as the placement block when the holder has no
         * children.
         */
        val HANDLER_POST = ViewLambda(0)
        val ATTACH_CALLBACK = ViewLambda(1)
        val WINDOW_CALLBACK = ViewLambda(2)
        val VIEW_CALLBACK = ViewLambda(3)
    }
}
