/*
 * Wraps a zero-argument function and, when invoked, calls it in a way chosen by variant. Most
 * variants call it and return Unit. Variant 12 returns its result as a LinkClickHandler, and
 * unlisted values turn its String result into a Path.
 */
package app.events;

import app.attachments.LinkClickHandler;
import okio.Path;
import kotlin.Unit;

public final class NullableActionLambda implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final kotlin.jvm.functions.Function0 action;

    public NullableActionLambda(int variant, kotlin.jvm.functions.Function0 function) {
        this.variant = variant;
        this.action = function;
    }

    @Override
    public final Object invoke() {

        // Variants 0 to 2, 4 to 11, 13 to 18 and 22 to 25 break out and call action without a null
        // check, so action must be non-null for them. Only variant 3 tolerates a null action.
        switch (variant) {

            case 0: 
                break;

            case 1: 
                break;

            case 2: 
                break;

            case 3: 
                if (action != null) action.invoke();
                return Unit.INSTANCE;

            case 4: 
                break;

            case 5: 
                break;

            case 6: 
                break;

            case 7: 
                break;

            case 8: 
                break;
 
            case 9: 
                break;

            case 10: 
                break;

            case 11: 
                break;

            case 12: 
                // Variant 12 returns action's result cast to LinkClickHandler instead of Unit. A
                // result of another type throws ClassCastException.
                return (LinkClickHandler) action.invoke();

            case 13: 

                break;

            case 14: 
                break;

            case 15: 
                break;

            case 16: 
                break;

            case 17: 
                break;

            case 18: 
                break;

            case 22: 
                break;

            case 23: 
                break;

            case 24: 
                break;

            case 25: 
                break;

            default: {
                String s = Path.DIRECTORY_SEPARATOR;
                // Variants 19 to 21, and any value below 0 or above 25, reach here. action must
                // return a String, which is handed to Path.get, and the resulting Path is
                // returned.
                return Path.get((String) action.invoke(), false);
            }
        }
        
        action.invoke();
        return Unit.INSTANCE;
    }
}
