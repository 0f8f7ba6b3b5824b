/*
 * Runs an LruBase in one of two modes fixed by the constructor. Kind 0 takes a maximum size,
 * weighs entries by CommentStoreValue.getSize and recycles evicted values. Kind 1 has a limit of
 * 500, weighs each entry as 1 and returns evicted BufferPool keys to the shared pool.
 */
package cache;

import java.util.ArrayDeque;

import bc.LruBase;

import g7.DisplayMetricsHolder;

import hb.CacheKey;

import util.text.ApiClient;
import util.text.CommentStoreValue;

import nb.BufferPool;

public final class SizedCache extends LruBase {
	public Object owner;
	public final int kind;

	@Override
	public final int sizeOf(Object obj) {
		switch (kind) {
			case 0:
				CommentStoreValue value = (CommentStoreValue) obj;
				// A null value still weighs 1.
				return value != null ? value.getSize() : 1;	
		}
		
		return 1;
	}

	@Override
	public final void onItemEvicted(Object key, Object value) {
		switch (kind) {
			default:
				// evicted buffers go back to the shared pool
				BufferPool buffer = (BufferPool) key;
				ArrayDeque pool = BufferPool.pool;
				synchronized (pool) {
					pool.offer(buffer);
				}
				break;
			case 0:
				CacheKey id = (CacheKey) key;
				CommentStoreValue data = (CommentStoreValue) value;
				CommentStore storeComponents = (CommentStore) owner;
				// The kind 0 constructor never sets owner, so values are recycled only after
				// something else assigns it.
				if (storeComponents != null && data != null) {
					((ApiClient) storeComponents).recycler.recycle(data, true);
				}
		}
	}

	public SizedCache(long maxSize) {
		super(maxSize);
		this.kind = 0;
	}

	public SizedCache(DisplayMetricsHolder cache) {
		super(500L);
		this.kind = 1;
		this.owner = cache;
	}
}
