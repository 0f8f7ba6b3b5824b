/*
 * Builds a table from EventStatus ordinal to case number: ATTENDING 1, NOT_ATTENDING 2,
 * MAYBE_ATTENDING 3, and every other constant, such as PENDING, left at 0.
 */
package app.event;

import com.quaranix.messenger.android.io.model.EventStatus;

public abstract class EventStatusSwitchMap {
    
    public static final int[] $SwitchMap$com$quaranix$messenger$android$io$model$EventStatus;
    
    static {
    int[] arrn = new int[EventStatus.values().length];
    arrn[EventStatus.ATTENDING.ordinal()] = 1;
    arrn[EventStatus.NOT_ATTENDING.ordinal()] = 2;
    arrn[EventStatus.MAYBE_ATTENDING.ordinal()] = 3;
    $SwitchMap$com$quaranix$messenger$android$io$model$EventStatus = arrn;
    
    }
}
