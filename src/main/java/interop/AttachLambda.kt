/*
 * Callback for a ViewHolder's LayoutNode whose branch is picked by kind: 0 attaches the holder to
 * a HostView owner, 1 lays the view out from coordinates, and any other value lays it out and
 * flags the host for a pending view layout. Each branch casts p1 first, so a wrong argument type
 * throws ClassCastException.
 */
package interop

import android.view.View
import compat.ViewSupport
import kotlin.jvm.internal.Lambda
import layout.LayoutCoordinates
import layout.LayoutEvent
import node.LayoutNode
import node.NodeOwner
import platform.HolderDelegate
import platform.HostView

class AttachLambda(
    val view: ViewHolder,
    val layoutNode: LayoutNode,
    val kind: Int
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when(kind) {
            0 -> {
                // The cast throws unless p1 is a NodeOwner, yet the host registration below runs
                // only when that owner is also a HostView.
                p1 as NodeOwner

                (p1 as? HostView)?.let { host ->
                    host.androidViewsHandler.holderToLayoutNode[view] = layoutNode
                    host.androidViewsHandler.addView(view)

                    host.androidViewsHandler.layoutNodeToHolder[layoutNode] = view
                    view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES

                    ViewSupport.setDelegate(view, HolderDelegate(host, layoutNode, host))
                }

                // Re-adding is skipped when the wrapped view is already a direct child, which
                // keeps it from being added twice.
                if (view.view.parent !== view) {
                    view.addView(view.view)
                }

            }

            1 -> {
                p1 as LayoutCoordinates

                ViewHolderLayout.layoutToNode(view, layoutNode)
            }

            else -> {
                p1 as LayoutEvent

                ViewHolderLayout.layoutToNode(view, layoutNode)
                (view.owner as HostView).pendingViewLayout = true
            }
        }
    }
}
