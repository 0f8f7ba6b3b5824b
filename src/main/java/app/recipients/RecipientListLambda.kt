/*
 * Re-invokes one of three recipient list composables with arguments saved at construction. Each
 * constructor fixes variant and fills the shared untyped fields. invoke casts those fields back to
 * the types that constructor took and forwards them with the composer passed as the first
 * argument. The second argument is only cast to Int and never read.
 */
package app.recipients

import CommonHelpers
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.senders.SenderSelection
import c2.s_2
import common.RecipientListOptions
import kotlin.jvm.internal.u_2
import recipientlist.RecipientList
import source.RecipientSource

class RecipientListLambda : Function2<Any?, Any?, Any?> {
    /**
     * Set to 0, 1 or 2 by the constructor; invoke treats every value other than 0 and 1 as the
     * third form.
     */
    val variant: Int

    val recipients: List<*>
    val modifier: Modifier

    /**
     * Holds a q1.g0_2 in variant 0, a RecipientSource in variant 2 and null in variant 1.
     */
    val extra: Any?

    val state: Any?

    val onClick: Function<*>

    val enabled: Boolean

    /**
     * Caller's changed mask; invoke sets its lowest bit with changed or 1 before passing it
     * through s_2.n.
     */
    val changed: Int

    /**
     * Forwarded unchanged on every call.
     */
    val defaultChanged: Int

    constructor(
        modifier: Modifier,
        extra: q1.g0_2,
        recipients: List<*>,
        state: SenderSelection,
        onClick: () -> Unit,
        enabled: Boolean,
        changed: Int,
        defaultChanged: Int
    ) : super() {
        variant = 0
        this.modifier = modifier
        this.recipients = recipients
        this.extra = extra
        this.state = state
        this.onClick = onClick
        this.enabled = enabled

        this.changed = changed
        this.defaultChanged = defaultChanged
    }

    constructor(
        modifier: Modifier, recipients: List<*>, state: SenderSelection, onClick: () -> Unit, enabled: Boolean,
        changed: Int, defaultChanged: Int
    ) : super() {
        variant = 1
        this.modifier = modifier
        this.recipients = recipients
        this.state = state
        this.onClick = onClick
        this.enabled = enabled
        extra = null
        this.changed = changed
        this.defaultChanged = defaultChanged
    }

    constructor(
        recipients: List<*>,
        extra: RecipientSource,
        modifier: Modifier,
        state: RecipientListOptions,
        enabled: Boolean,
        onClick: Function2<*, *, *>,
        changed: Int,
        defaultChanged: Int
    ) : super() {
        variant = 2

        this.recipients = recipients
        this.extra = extra
        this.modifier = modifier
        this.state = state
        this.onClick = onClick
        this.enabled = enabled

        this.changed = changed
        this.defaultChanged = defaultChanged
    }

    /**
     * Returns Unit for every variant; a first argument that is not a Composer, or a second
     * argument that is not an Int, throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        val result = Unit
        return when (variant) {
            0 -> {
                val listState = extra as q1.g0_2
                val selection = state as SenderSelection
                val onItemClick = onClick as () -> Unit
                val composer = p1 as Composer
                p2 as Int
                u_2.i(
                    modifier,
                    listState,
                    recipients,
                    selection,
                    onItemClick,
                    enabled,
                    composer,
                    s_2.n(changed or 1),
                    defaultChanged
                )
                result
            }

            1 -> {
                val selection = state as SenderSelection
                val onItemClick = onClick as () -> Unit
                // extra is null in this variant; it is handed to CommonHelpers.consume and not
                // forwarded.
                CommonHelpers.consume(extra)
                val composer = p1 as Composer
                p2 as Int
                u_2.j(
                    modifier, recipients, selection, onItemClick,
                    enabled, composer, s_2.n(changed or 1),
                    defaultChanged
                )
                result
            }

            else -> {
                // Reached for variant 2; these casts succeed only because that constructor stored
                // exactly these types.
                val source = extra as RecipientSource
                val options = state as RecipientListOptions
                val content = onClick as Function2<*, *, *>
                val composer = p1 as Composer
                p2 as Int
                RecipientList(
                    recipients, source, modifier,
                    options, enabled, content, composer,
                    s_2.n(changed or 1), defaultChanged
                )
                result
            }
        }
    }
}
