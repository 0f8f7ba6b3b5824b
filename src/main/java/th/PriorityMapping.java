/*
 * Maps three Priority values to fixed integer codes and back. The static initializer fills a
 * HashMap from priority to code, then builds a SparseArray from code to priority out of that map.
 * toValue and fromValue each look up one table and throw when the key is missing.
 */
package th;

import android.util.SparseArray;

import hh.Priority;

import java.util.HashMap;

public abstract class PriorityMapping {


    public static final SparseArray<Priority> priorityByValue;
    public static final HashMap<Priority, Integer> valueByPriority;

    static {
        HashMap<Priority, Integer> base = new HashMap<>();
        valueByPriority = base;
        base.put(Priority.DEFAULT, 0);
        valueByPriority.put(Priority.VERY_LOW, 1);
        valueByPriority.put(Priority.HIGHEST, 2);


        SparseArray<Priority> reversed = new SparseArray<>();
        // The reverse table is built from the forward map, so the two always agree; e.g. HIGHEST→2
        // gives the entry 2→HIGHEST.
        for (Priority p : valueByPriority.keySet()) {
            int code = valueByPriority.get(p);
            reversed.append(code, p);
        }
        priorityByValue = reversed;
    }

    /**
     * @return The code associated with this priority.
     */
    public static int toValue(Priority p) {
        Integer v = valueByPriority.get(p);
        if (v != null) {
            return v;
        }
        // Reached for null and for any Priority other than DEFAULT, VERY_LOW and HIGHEST.
        throw new IllegalStateException("PriorityMapping is missing known Priority value " + p);
    }

    /**
     * @return The Priority associated with the code.
     */
    public static Priority fromValue(int code) {
        Priority p = priorityByValue.get(code);
        if (p != null) {
            return p;
        }
        // Any code other than 0, 1 or 2 lands here, e.g. fromValue(5).
        throw new IllegalArgumentException(javax.xml.parsers.a_2.i("Unknown Priority for value ", code));
    }
}
