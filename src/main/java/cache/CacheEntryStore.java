/*
 * Declares file lookup and writing for cache entries keyed by CacheKey.
 */
package cache;

import java.io.File;

import hb.CacheKey;
import util.text.EntryWriter;

public interface CacheEntryStore {

	File getFile(CacheKey key);
	
	void write(CacheKey key, EntryWriter writer);
}
