/*
 * Pairs a string key with a list of values; the list reference is kept as passed, so later changes
 * by the caller show through.
 */
package model;

import observable.Observable;

import java.util.Collections;
import java.util.List;

public final class KeyedValues {

    public static final int        EMPTY_COUNT;
    public final        String     key;
    public final        List       values;

    static {
        EMPTY_COUNT = 0;
        Collections.unmodifiableList((List) new Observable(15).items);
    }

    public KeyedValues(String key, List list) {

        this.key = key;
        values = list;
    }
}
