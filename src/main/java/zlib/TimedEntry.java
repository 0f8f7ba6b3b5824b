/*
 * Immutable record pairing a capacity with a ByteString; ttlMillis is set to 60000 in every
 * instance.
 */
package zlib;

import buffers.ByteString;

public final class TimedEntry {
	public final int capacity;
	public final ByteString policy;
	public final long ttlMillis;

	public TimedEntry(int i, ByteString byteString) {
		super();
		this.capacity = i;
		this.policy = byteString;
		this.ttlMillis = 60000L;
	}
}
