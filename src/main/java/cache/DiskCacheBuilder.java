/*
 * Creates a DiskCache with a fixed size limit under the app cache directory, or under a named
 * subdirectory of it when the config supplies one.
 */
package cache;

import android.content.Context;

import ja.AudioSourceErrorHandler;
import ja.CacheConfig;
import ja.Observable;

import java.io.File;

import app.dispatch2.DiskCache;

public abstract class DiskCacheBuilder {
	public final CacheConfig config;
	public final long maxSize;
	
	public DiskCacheBuilder(CacheConfig config) {
		// 250 MB
		this.maxSize = 262144000L;
		this.config = config;
	}

	public final DiskCache build() {
		File cacheDirectory = ((Context) config.context).getCacheDir();
		if (cacheDirectory != null && (String) config.directory != null) {
			cacheDirectory = new File(cacheDirectory, (String) config.directory);
		}
		// Returns null when getCacheDir gives none, and below also when the directory is missing
		// and mkdirs fails, for example because a plain file holds that path.
		if (cacheDirectory == null) {
			return null;
		}
		
		if (!cacheDirectory.isDirectory() && !cacheDirectory.mkdirs()) {
			return null;
		}
		
		DiskCache diskCache = new DiskCache();
		diskCache.errorHandler = new AudioSourceErrorHandler(14);
		diskCache.directory = cacheDirectory;
		diskCache.maxSize = maxSize;
		diskCache.observable = new Observable(12);
		return diskCache;
	}
}
