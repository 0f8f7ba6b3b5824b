package app.events

import app.http.errors.v7_2
import theme.AppTypography
import app.persistence.dao.l3_2

/** Row showing the event description in the given text colour. */
class EventDescriptionContent(
    @JvmField val color: Long,
    @JvmField val eventDescription: String,
) : (Any?, Any?) -> Any? {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as c2.n_2
        // With changed bits 0b10 and a composer that can skip, nothing changed, so the previous
        // output is kept.
        if (((changedArg as Number).toInt() and 3) == 2 && (composer as c2.r_2).A()) {
            composer.P()
        } else {
            val alignment = o2.b_2.t0
            val arrangement = p1.m_2.e
            // Applies 8 units of padding to the row.
            val modifier = androidx.compose.foundation.layout.a_2.q(o2.o_2.b, 8)
            val description = this.eventDescription
            val textColor = color
            val rowPolicy = p1.p1_2.a(arrangement, alignment, composer, 54)
            val composerImpl = composer as c2.r_2
            val keyHash = composerImpl.P
            val locals = composerImpl.n()
            val materialized = o2.a_2.d(composer, modifier)
            val nodeFactory = m3.k_2.b
            // Nodes can only be emitted with the expected applier; otherwise this throws.
            if (composerImpl.a !is c2.f_2) {
                androidx.camera.extensions.internal.sessionprocessor.d_2.L()
                throw NullPointerException()
            }
            composerImpl.Z()
            // On first composition (O) a new node is created; otherwise the existing one is
            // reused.
            if (composerImpl.O) {
                composerImpl.m(nodeFactory)
            } else {
                composerImpl.i0()
            }
            l3_2.q(composer, rowPolicy, m3.k_2.g)
            l3_2.q(composer, locals, m3.k_2.f)
            val setKeyHash = m3.k_2.j
            // The composite key hash is written only when inserting or when the stored value
            // differs.
            if (composerImpl.O || composerImpl.K() != keyHash) {
                unnamed.j_2.q(keyHash, composerImpl, keyHash, setKeyHash)
            }
            l3_2.q(composer, materialized, m3.k_2.d)
            v7_2.b(
                description, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                v3.k0_2.a(0, 16777214, textColor, 0L, 0L, 0L, null, AppTypography.body, null, null, null),
                composer, 0, 0, 65534,
            )
            // Closes the node opened by Z; each Z must be paired with this end call.
            composerImpl.r(true)
        }
        return Unit
    }
}
