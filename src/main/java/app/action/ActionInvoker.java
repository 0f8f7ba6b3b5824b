/*
 * A two-argument function object that, when invoked with a ComposeContext and an Integer, passes
 * its stored action, host and flags to one of two IconUtils render calls and returns Unit. The
 * kind fixed at construction picks the call: 0 goes to renderPrimary and every other value to
 * renderSecondary.
 */
package app.action;

import app.api.TranslationsRepository;

import app.collections.CallState;

import app.collections.ComposeContext;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import ui.IconUtils;

public final class ActionInvoker implements Function2 {
    public final int kind;
    public final Function0 action;
    public final TranslationsRepository host;
    public final int flags;

    /**
     * The int arguments arrive as (flags, kind), the reverse of the field order.
     */
    public ActionInvoker(Function0 function0, TranslationsRepository collectionLayoutItem, int i, int i2) {
        this.kind = i2;
        this.action = function0;
        this.host = collectionLayoutItem;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        TranslationsRepository collectionLayoutItem = this.host;
        Function0 function0 = this.action;
        int i2 = this.flags;
        switch (i) {
            case 0:
                ComposeContext composeContext = (ComposeContext) obj;
                ((Integer) obj2).intValue();
                // OR-ing 1 always sets the low bit before CallState.updateFlags, e.g. stored flags
                // 6 become 7 and 7 stays 7.
                IconUtils.renderPrimary(function0, collectionLayoutItem, composeContext, CallState.updateFlags(i2 | 1));
                return unit;
            default:
                ComposeContext composeContext2 = (ComposeContext) obj;
                ((Integer) obj2).intValue();
                IconUtils.renderSecondary(function0, collectionLayoutItem, composeContext2, CallState.updateFlags(i2 | 1));
                return unit;
        }
    }
}
