package cache;

import bc.CharTable;

import java.util.ArrayDeque;

public final class ObjectPool {
	
	public final ArrayDeque items;
	
	/**
	 * Only a size of exactly 1 gets a deque with zero initial capacity; every other size gets the
	 * default capacity.
	 */
	public ObjectPool(int size) {
		if (size != 1) {
			this.items = new ArrayDeque();
			return;
		}
		// read only so that CharTable gets initialised
		char[] chars = CharTable.chars;
		this.items = new ArrayDeque(0);
	}
}
