/*
 * RxJava Consumer that hands every received item unchanged to a Kotlin Function1 listener. The
 * kind passed at construction selects a switch branch in accept, but every branch, the default
 * included, makes the same single listener call, so instances with different kinds behave
 * identically. Whatever the listener returns is discarded.
 */
package app.main;

import com.quaranix.messenger.android.io.firebase.CoyoFirebaseMessagingService;
import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

/** Forwards each received event to the listener; kind only tells the merged callbacks apart. */
public final class EventDispatcher implements Consumer {
    /**
     * Branch selector fixed at construction; any int is accepted, and values above 28 or below 0
     * fall to the default branch.
     */
    public final int kind;
    /**
     * Receives each item; an exception it throws propagates out of accept to the caller.
     */
    public final Function1 listener;

    /**
     * No null check is made on function1, so a null listener fails with a NullPointerException
     * only when the first item arrives.
     */
    public EventDispatcher(int kind, Function1 function1) {
        this.kind = kind;
        this.listener = function1;
    }

    @Override
    public final void accept(Object obj) {
        // For example, kind 3 and kind 40 both end in one listener.invoke(obj) with the same obj.
        switch (this.kind) {
            // obj may be null; it is passed through without inspection.
            case 0:
                this.listener.invoke(obj);
                return;
            case 1:
                this.listener.invoke(obj);
                return;
            case 2:
                this.listener.invoke(obj);
                return;
            case 3:
                this.listener.invoke(obj);
                return;
            case 4:
                this.listener.invoke(obj);
                return;
            case 5:
                this.listener.invoke(obj);
                return;
            case 6:
                this.listener.invoke(obj);
                return;
            case 7:
                this.listener.invoke(obj);
                return;
            case 8:
                this.listener.invoke(obj);
                return;
            case 9:
                this.listener.invoke(obj);
                return;
            case 10:
                this.listener.invoke(obj);
                return;
            case 11:
                this.listener.invoke(obj);
                return;
            case 12:
                this.listener.invoke(obj);
                return;
            case 13:
                this.listener.invoke(obj);
                return;
            case 14:
                this.listener.invoke(obj);
                return;
            case 15:
                this.listener.invoke(obj);
                return;
            case 16:
                this.listener.invoke(obj);
                return;
            case 17:
                this.listener.invoke(obj);
                return;
            case 18: {
                int i = CoyoFirebaseMessagingService.DEFAULT_BADGE_COUNT;
                this.listener.invoke(obj);
                return;
            }
            case 19: {
                int i2 = CoyoFirebaseMessagingService.DEFAULT_BADGE_COUNT;
                this.listener.invoke(obj);
                return;
            }
            case 20:
                this.listener.invoke(obj);
                return;
            case 21:
                this.listener.invoke(obj);
                return;
            case 22:
                this.listener.invoke(obj);
                return;
            case 23:
                this.listener.invoke(obj);
                return;
            // Kinds 24 to 28 forward exactly like kinds 0 to 23.
            case 24: {
                this.listener.invoke(obj);
                return;
            }
            case 25: {
                this.listener.invoke(obj);
                return;
            }
            case 26: {
                this.listener.invoke(obj);
                return;
            }
            case 27: {
                this.listener.invoke(obj);
                return;
            }
            case 28: {
                this.listener.invoke(obj);
                return;
            }
            // Reached by every kind not listed above; the item is still forwarded, so an
            // unexpected kind never drops events.
            default: {
                this.listener.invoke(obj);
                return;
            }
        }
    }
}
