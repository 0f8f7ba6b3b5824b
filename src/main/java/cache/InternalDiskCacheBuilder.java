/*
 * Adds nothing to DiskCacheBuilder; it only passes the config up to it.
 */
package cache;

import ja.CacheConfig;

public final class InternalDiskCacheBuilder extends DiskCacheBuilder {

	public InternalDiskCacheBuilder(CacheConfig config) {
		super(config);
	}
}
