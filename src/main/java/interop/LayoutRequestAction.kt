/*
 * Zero-argument action on a ViewHolder: kind 0 invalidates the layout node's layer, and any other
 * kind reruns the update block through observeReads.
 */
package interop

import kotlin.jvm.internal.Lambda

class LayoutRequestAction(view: ViewHolderImpl, val kind: Int) : Lambda<Any>(0), () -> Any {
    val view: ViewHolder = view

    override fun invoke(): Any {
        when(kind){
            0 -> view.layoutNode.invalidateLayer()
            else -> if (view.hasUpdateBlock && view.isAttachedToWindow) {
                if (view.view.parent === view) {
                    ViewHolder.snapshotObserverOf(view)
                        .observeReads(view, ViewHolder.UPDATE_ON_COMMIT, view.update)
                }
            }
        }
        return Unit
    }
}
