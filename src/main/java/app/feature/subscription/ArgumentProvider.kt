/*
 * Supplies lazy values for PageInfoFragment by mode: 0 gives the hosting activity, used as the
 * view model's store owner, and any other mode gives the senderId argument, or an empty string
 * when it is absent.
 */
package app.feature.subscription

import kotlin.jvm.functions.Function0

class ArgumentProvider(val fragment: PageInfoFragment, val mode: Int) : Function0<Any> {
    override fun invoke(): Any {
        when (mode) {
            0 -> {
                val activity = fragment.requireActivity()
                return activity
            }
            else -> {
                val bundle = fragment.arguments
                val string = bundle?.getString("senderId")
                return string ?: ""
            }
        }
    }
}
