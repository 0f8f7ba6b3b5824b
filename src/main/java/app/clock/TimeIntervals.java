/*
 * Two shared IndexedFunction instances, built once at class load with arguments 4 and 5.
 */
package app.clock;

import app.support.IndexedFunction;

public abstract class TimeIntervals {
    public static final IndexedFunction primary = new IndexedFunction(4);
    public static final IndexedFunction secondary = new IndexedFunction(5);
}
