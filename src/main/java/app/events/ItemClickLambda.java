/*
 * A zero-argument callback that reports a click to the two-argument onClick. Which values are sent
 * is chosen by variant from the stored item and index.
 */
package app.events;

import com.quaranix.messenger.android.io.persistence.data.Community;
import com.quaranix.messenger.android.io.persistence.data.Page;
import app.content.BottomSheetItem;
import app.content.Event;
import kotlin.Unit;

import java.util.List;

public final class ItemClickLambda implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final Object item;
    public final kotlin.jvm.functions.Function2 onClick;
    public final int index;

    /**
     * suspendAction becomes onClick, and variant is the last constructor argument.
     */
    public ItemClickLambda(kotlin.jvm.functions.Function2 suspendAction,
                                            Object item, int index, int variant) {
        this.variant = variant;
        this.onClick = suspendAction;
        this.item = item;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Variant 0 treats item as a List of BottomSheetItem. Variants 1 and 2 send a Community or
        // Page id with index. Any other value treats item as an Event and sends its id with index.
        switch (variant) {
            case 0: {
                List list = (List) item;
                // index must lie within the list or List.get throws. The entry is fetched twice,
                // once for its label and once for its item, which are sent as the two onClick
                // arguments.
                String str = ((BottomSheetItem) list.get(index)).label;
                onClick.invoke(str, ((BottomSheetItem) list.get(index)).item);
                return Unit.INSTANCE;
            }
            case 1: {
                onClick.invoke(((Community) item).getId(), index);
                return Unit.INSTANCE;
            }
            case 2: {
                onClick.invoke(((Page) item).getId(), index);
                return Unit.INSTANCE;
            }
            default:
                onClick.invoke(((Event) item).getId(), index);
                return Unit.INSTANCE;
        }
    }
}
