/*
 * Renders one BottomSheetItem, picked from items by index, in one of two forms selected by
 * variant. Variant 0 passes the result of l3_2.p on the item's iconRes, plus its label, to d3_2.a.
 * Any other variant passes only the label to v7_2.b. invoke unpacks the untyped arguments and
 * delegates to renderItem, which applies variant itself.
 */
package app.events;

import app.http.errors.d3_2;
import app.http.errors.v7_2;
import app.content.BottomSheetItem;
import kotlin.Unit;
import app.persistence.dao.l3_2;

import java.util.List;

public final class ListItemContentLambda implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final List items;
    public final int index;

    /**
     * The arguments differ from the field order: the first int is the index, the second is the
     * variant, and the List comes last.
     */
    public ListItemContentLambda(int item, int snap, List tree) {
        this.variant = snap;
        this.items = tree;
        this.index = item;
    }

    public final void renderItem(c2.n_2 $this$item, int currentState) {
        c2.r_2 composer;
        switch (variant) {
            case 0:
                // When the two low bits of currentState equal 2 (for example 6, binary 110), the
                // argument is cast to c2.r_2. If its A() is true, P() is called and nothing is
                // rendered. Values such as 3 or 0 always render.
                if ((currentState & 3) == 2) {
                    composer = (c2.r_2) ($this$item);
                    if (composer.A()) {
                        composer.P();
                        return;
                    }
                }
                // items.get(index) is called once per field read, so index must stay valid for the
                // list. The integer literals are passed as they stand.
                d3_2
                        .a(
                                l3_2
                                        .p(
                                                ((BottomSheetItem) items.get(index)).iconRes,
                                                ($this$item),
                                                0
                                        ),
                                ((BottomSheetItem) items.get(index)).label,
                                androidx.compose.foundation.layout.c_2.g(
                                        o2.o_2.b,
                                        25
                                ),
                                v2.v_2.b,
                                $this$item,
                                3456,
                                0
                        );
                return;
            default:
                // This branch uses the same low-bit check as variant 0, so currentState 2 or 6 can
                // skip rendering while 1 or 3 cannot.
                if ((currentState & 3) == 2) {
                    composer = (c2.r_2) ($this$item);
                    if (composer.A()) {
                        composer.P();
                        return;
                    }
                }
                // Besides the label, a4.d0_2.Z and the same argument, every other parameter gets
                // null, zero or false. The last three integers are passed as given.
                v7_2
                        .b(((BottomSheetItem) items.get(index)).label,
                                null,
                                0L,
                                0L,
                                null,
                                a4.d0_2.Z,
                                null,
                                0L,
                                null,
                                null,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                null,
                                null,
                                ($this$item),
                                196608,
                                0,
                                131038);
                return;
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;

        // Both branches convert p2 through Number, so any boxed numeric type is accepted. p1 must
        // be castable to c2.n_2.
        switch (variant) {
            case 0: {
                int n = ((Number) p2).intValue();
                renderItem((c2.n_2) p1, n);
                return unit;
            }

            default: {
                int n = ((Number) p2).intValue();
                renderItem((c2.n_2) p1, n);
                return unit;
            }
        }
    }
}
