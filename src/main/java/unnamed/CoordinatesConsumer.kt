/*
 * A Function1 callback that turns each w_2 input into an Int and passes it to k on the target;
 * kind picks a branch, but both branches do the same work.
 */
package unnamed

import c2.j1_2
import c2.z2_2
import k3.w_2

class CoordinatesConsumer(
    val kind: Int,
    val target: j1_2
): Function1<Any?, Unit> {
    // Both kinds store the low 32 bits of the coordinates' packed value.
    override fun invoke(input: Any?) {
        when (kind) {
            0 -> {
                // A non-w_2 input throws ClassCastException here, and so does a target that isn't
                // a z2_2.
                val coordinates = input as w_2
                val i = coordinates.p().toInt()
                (target as z2_2).k(i)
            }
            else -> {
                val coordinates = input as w_2
                val i = coordinates.p().toInt()
                (target as z2_2).k(i)
            }
        }
    }
}
