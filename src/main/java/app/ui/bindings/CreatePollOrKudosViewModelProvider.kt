/*
 * Each invocation returns, typed as Any, the result of e6.k1_2.E called with SocialViewModel's
 * class and values read from the owner.
 */
package app.ui.bindings

import app.feature.main.SocialViewModel

class CreatePollOrKudosViewModelProvider(
    private val owner: c.r_2
) : () -> Any {
    override fun invoke(): Any = e6.k1_2.E(
        SocialViewModel::class,
        owner.u(),
        owner.k(),
        null,
        gi.a_2.O(owner),
        null
    )
}
