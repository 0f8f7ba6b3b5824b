package app.events

import app.http.errors.a8_2
import app.http.errors.b8_2
import app.http.errors.q0_2
import app.http.errors.v7_2
import com.quaranix.geiger.engage.android.R
import app.persistence.dao.l3_2

class EventDateHeader(
    @JvmField val isHighlighted: Boolean,
    @JvmField val modifier: o2.r_2,
    @JvmField val dateText: String,
    @JvmField val dayCount: Int,
    @JvmField val subtitle: String,
) : (Any?, Any?) -> Any? {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as c2.n_2
        // Skips recomposition when no inputs changed and the composer allows skipping.
        if (((changedArg as Number).toInt() and 3) == 2 && (composer as c2.r_2).A()) {
            composer.P()
        } else {
            val modifierCompanion = o2.o_2.b
            val columnModifier = androidx.compose.foundation.layout.c_2.b(modifierCompanion, 1.0f)
            val arrangement = p1.m_2.c
            val subtitleText = subtitle
            // A full-width column that holds the date header box followed by the subtitle box.
            val columnPolicy = p1.y_2.a(arrangement, o2.b_2.u0, composer, 6)
            val composerImpl = composer as c2.r_2
            val columnKeyHash = composerImpl.P
            val columnLocals = composerImpl.n()
            val columnMaterialized = o2.a_2.d(composer, columnModifier)
            val nodeFactory = m3.k_2.b
            // Checked once and reused for all three nodes below, each of which requires this
            // applier.
            val hasApplier = composerImpl.a is c2.f_2
            if (!hasApplier) {
                androidx.camera.extensions.internal.sessionprocessor.d_2.L()
                throw NullPointerException()
            }
            composerImpl.Z()
            if (composerImpl.O) {
                composerImpl.m(nodeFactory)
            } else {
                composerImpl.i0()
            }
            val setPolicy = m3.k_2.g
            l3_2.q(composer, columnPolicy, setPolicy)
            val setLocals = m3.k_2.f
            l3_2.q(composer, columnLocals, setLocals)
            val setKeyHash = m3.k_2.j
            // On insert or when the stored hash differs, the key hash is written so the node keeps
            // its identity.
            if (composerImpl.O || composerImpl.K() != columnKeyHash) {
                unnamed.j_2.q(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            val setModifier = m3.k_2.d
            l3_2.q(composer, columnMaterialized, setModifier)

            // Full width with a height of 20.
            val headerModifier = androidx.compose.foundation.layout.c_2.c(
                androidx.compose.foundation.layout.c_2.b(modifierCompanion, 1.0f), 20,
            )
            // The header background is light grey when highlighted and red otherwise, in the
            // shared shape.
            val headerColor = com.bumptech.glide.e_2.j(
                if (isHighlighted) R.color.color_light_grey else R.color.background_colour_red, composer,
            )
            val shape = v2.o0_2.a
            val headerBackground = androidx.compose.foundation.a_2.d(headerModifier, headerColor, shape)
            val boxAlignment = o2.b_2.S
            val headerPolicy = p1.r_2.e(boxAlignment, false)
            val headerKeyHash = composerImpl.P
            val headerLocals = composerImpl.n()
            val headerMaterialized = o2.a_2.d(composer, headerBackground)
            if (!hasApplier) {
                androidx.camera.extensions.internal.sessionprocessor.d_2.L()
                throw NullPointerException()
            }
            composerImpl.Z()
            if (composerImpl.O) {
                composerImpl.m(nodeFactory)
            } else {
                composerImpl.i0()
            }
            l3_2.q(composer, headerPolicy, setPolicy)
            l3_2.q(composer, headerLocals, setLocals)
            if (composerImpl.O || composerImpl.K() != headerKeyHash) {
                unnamed.j_2.q(headerKeyHash, composerImpl, headerKeyHash, setKeyHash)
            }
            l3_2.q(composer, headerMaterialized, setModifier)
            // Upper-cases the date with the first locale from the current locale list, so case
            // rules follow the user's language.
            val locale = (c4.d_2.a.a().e.get(0) as c4.b_2).a
            val upperDateText = dateText.uppercase(locale)
            val dateModifier = androidx.compose.foundation.layout.c_2.b(modifierCompanion, 1.0f)
            val dateColor = (composerImpl.l(q0_2.a) as a2.o0_2).c()
            val typography = b8_2.b
            val dateBaseStyle = (composerImpl.l(typography) as a8_2).g
            val dateStyle = v3.k0_2.a(
                0, 16777209, 0L, com.bumptech.glide.d_2.q(12), 0L, 0L, null, dateBaseStyle, null, a4.d0_2.t0, null,
            )
            v7_2.b(
                upperDateText, dateModifier, dateColor, 0L, null, null, null, 0L, null, g4.i_2(3), 0L, 0, false, 0, 0,
                null, dateStyle, composer, 48, 0, 65016,
            )
            // Closes the header box. The subtitle box uses the caller's modifier rather than full
            // width.
            composerImpl.r(true)

            val subtitleBackgroundColor = com.bumptech.glide.e_2.j(R.color.white, composer)
            val subtitleBackground = androidx.compose.foundation.a_2.d(modifier, subtitleBackgroundColor, shape)
            val subtitlePolicy = p1.r_2.e(boxAlignment, false)
            val subtitleKeyHash = composerImpl.P
            val subtitleLocals = composerImpl.n()
            val subtitleMaterialized = o2.a_2.d(composer, subtitleBackground)
            if (!hasApplier) {
                androidx.camera.extensions.internal.sessionprocessor.d_2.L()
                throw NullPointerException()
            }
            composerImpl.Z()
            if (composerImpl.O) {
                composerImpl.m(nodeFactory)
            } else {
                composerImpl.i0()
            }
            l3_2.q(composer, subtitlePolicy, setPolicy)
            l3_2.q(composer, subtitleLocals, setLocals)
            if (composerImpl.O || composerImpl.K() != subtitleKeyHash) {
                unnamed.j_2.q(subtitleKeyHash, composerImpl, subtitleKeyHash, setKeyHash)
            }
            l3_2.q(composer, subtitleMaterialized, setModifier)
            val subtitleModifier = androidx.compose.foundation.layout.c_2.b(modifierCompanion, 1.0f)
            val subtitleBaseStyle = (composerImpl.l(typography) as a8_2).g
            val subtitleStyle = v3.k0_2.a(
                0, 16777209, 0L, com.bumptech.glide.d_2.q(dayCount), 0L, 0L, null, subtitleBaseStyle, null,
                a4.d0_2.S, null,
            )
            v7_2.b(
                subtitleText, subtitleModifier, 0L, 0L, null, null, null, 0L, null, g4.i_2(3), 0L, 0, false, 0, 0,
                null, subtitleStyle, composer, 48, 0, 65020,
            )
            // The first call closes the subtitle box and the second closes the outer column. Both
            // must stay in this order.
            composerImpl.r(true)
            composerImpl.r(true)
        }
        return Unit
    }
}
