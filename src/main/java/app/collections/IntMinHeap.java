/*
 * Holds one list used in two ways: offer and poll keep boxed ints as a max-heap with the largest
 * at index 0, while the lookup methods scan the same list as Plugin, TypeFactoryEntry or
 * TransformationEntry elements, so each instance must hold the element type its callers cast to.
 * Constructors pick the list implementation, lookups walk it in list order and return the first or
 * all matches, and only findBinding and resolveTypes synchronize on the instance.
 */
package app.collections;

import app.listeners.Listener;
import app.lists.CollectionUtils;
import app.typeregistry.TypeFactoryEntry;
import app.util.Plugin;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import transform.TransformationEntry;
import unnamed.Checks;

/** Backing list for several lookups; `offer` and `poll` keep it as a max-heap of ints, `items[0]` being the largest. */
public final class IntMinHeap {

    public final List items;

    public IntMinHeap(ArrayList items) {
        // Copies the given list, so later changes to the caller's list do not reach this instance.
        this.items = new ArrayList(items);
    }

    public IntMinHeap(int kind) {
        switch (kind) {
            case 2:
            case 3:
            case 4:
            case 5:
            case 7:
                items = new ArrayList();
                return;
            case 6:
                /* Kind 6 has no backing list. */
                items = null;
                return;
            // Every kind other than 2 to 7, including 0, 1 and negatives, gets a
            // CopyOnWriteArrayList, whose iterators work on a snapshot taken when the loop starts.
            default:
                items = new CopyOnWriteArrayList();
        }
    }

    public IntMinHeap() {
        items = new ArrayList();
    }

    /**
     * Returns normally only for an empty list; for a non-empty one the first element goes to
     * Checks.assertNull and the method then throws.
     */
    public static void requireEmpty(List list) {
        Iterator iterator = list.iterator();
        if (iterator.hasNext()) {
            Checks.assertNull(iterator.next());
            throw null;
        }
    }

    /** Adds value unless equal to an existing root or tail element (tiny dedup). */
    public void offer(int value) {
        List items = this.items;

        // Only the root and the last slot are compared, so a value equal to an inner element is
        // still added.
        if (!items.isEmpty()) {
            int head = ((Number) items.get(0)).intValue();
            int last = ((Number) items.get(items.size() - 1)).intValue();
            if (head == value || last == value) return;
        }

        int index = items.size();
        items.add(value);

        /* Sift up while `value` is larger than the parent. */
        while (index > 0) {
            // The addition binds tighter than the shift, so this is ((index + 1) >>> 1) - 1: index
            // 3 and index 4 both give parent 1.
            int parent = (index + 1 >>> 1) - 1;
            int parentValue = ((Number) items.get(parent)).intValue();
            if (value <= parentValue) break;

            // Parents are moved down into the hole instead of swapping, and value is written once
            // at the final hole by the set after the loop.
            items.set(index, parentValue);
            index = parent;
        }

        items.set(index, value);
    }

    public boolean hasInstanceOf(Class type) {
        // Matches subclasses too, because isAssignableFrom accepts any element whose class is type
        // or a subtype of it.
        for (Plugin item : (List<Plugin>) this.items) {
            if (type.isAssignableFrom(item.getClass())) return true;
        }
        return false;
    }

    public Plugin findInstanceOf(Class type) {
        for (Plugin item : (List<Plugin>) this.items) {
            // Exact class comparison, so a subclass instance is skipped; the first match in list
            // order wins.
            if (item.getClass() != type) continue;
            return item;
        }
        return null;
    }

    public synchronized Listener findBinding(Class type) {
        List items = this.items;
        int n = items.size();
        for (int i = 0; i < n; i++) {
            TypeFactoryEntry factoryEntry = (TypeFactoryEntry) items.get(i);
            // The first entry whose registered type is a supertype of the argument wins, so list
            // order decides between overlapping registrations.
            if (!factoryEntry.type.isAssignableFrom(type)) continue;
            return factoryEntry.factory;
        }
        return null;
    }

    public ArrayList findAllInstancesOf(Class type) {
        ArrayList matches = new ArrayList();
        for (Plugin item : (List<Plugin>) this.items) {
            if (type.isAssignableFrom(item.getClass())) matches.add(item);

        }
        return matches;
    }

    public synchronized ArrayList resolveTypes(Class in, Class out) {
        ArrayList matches = new ArrayList();
        // A direct assignment short-circuits the scan and yields a one-element list.
        if (out.isAssignableFrom(in)) {
            matches.add(out);
            return matches;
        }

        for (TransformationEntry item : (List<TransformationEntry>) this.items) {
            // Adds out once per entry whose input accepts in and whose output fits out, so the
            // result holds out repeated as many times as entries matched, or is empty.
            if (item.inputType.isAssignableFrom(in) && out.isAssignableFrom(item.outputType)) matches.add(out);

        }
        return matches;
    }

    /**
     * Pops the maximum. Elides any duplicates of the root, then sifts down.
     */
    public int poll() {
        List items = this.items;
        if (!(items.size() > 0)) {
            Assertions.assertFail("Set is empty");
            throw null;
        }

        // Captured before removal; every element equal to it is removed by the loop below before
        // it is returned.
        int min = ((Number) items.get(0)).intValue();

        while (!items.isEmpty()) {
            /* Stop once the root differs from the popped value (skips its duplicates). */
            int head = ((Number) items.get(0)).intValue();
            if (head != min) break;

            /* Move last element to root, drop the old tail. */
            items.set(0, CollectionUtils.last(items));
            items.remove(items.size() - 1);

            int size = items.size();
            // Nodes at index half and beyond are leaves, so sifting stops there.
            int half = size >>> 1; /* Nodes 0..half-1 have at least one child. */

            /* Sift new root down while a child is larger. */
            for (int index = 0; index < half; ) {
                int element = ((Number) items.get(index)).intValue();
                // Children of index i sit at 2i+1 and 2i+2; for i = 0 that is left 1 and right 2.
                int right = (index + 1) * 2;
                int left = right - 1;

                int minimumChild = ((Number) items.get(left)).intValue();
                if (right < size) {
                    int otherChild = ((Number) items.get(right)).intValue();
                    // The larger child is promoted to keep the max-heap order. Example: [9, 5, 7]
                    // pops 9, moves 7 to the root giving [7, 5], 5 is not larger so the sift
                    // stops, the next root 7 differs from 9 and poll returns 9.
                    if (otherChild > minimumChild) {
                        if (otherChild <= element) break;

                        items.set(index, otherChild);
                        items.set(right, element);
                        index = right;
                        continue;
                    }
                }
                if (minimumChild <= element) break;

                items.set(index, minimumChild);
                items.set(left, element);
                index = left;
            }
        }

        return min;
    }
}
