/*
 * Pairs a ReentrantLock with a plain int count for callers to share.
 */
package cache;

import java.util.concurrent.locks.ReentrantLock;

public final class SyncCounter {
	public final ReentrantLock lock = new ReentrantLock();
	public int count;
}
