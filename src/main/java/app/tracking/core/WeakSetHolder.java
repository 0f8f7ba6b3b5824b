/*
 * Abstract base whose class initializer creates a set backed by a WeakHashMap.
 */
package app.tracking.core;

import java.util.Collections;
import java.util.WeakHashMap;

public abstract class WeakSetHolder {
    static {
        Collections.newSetFromMap(new WeakHashMap());
    }
}
