/*
 * Holds DEFAULT_KEY, a ByteString decoded once from a hex literal when the class loads.
 */
package zlib;

import buffers.ByteString;

import encoding.ByteStrings;

public abstract class Defaults {
	public static final ByteString DEFAULT_KEY;

	static {
		ByteString empty = ByteString.EMPTY;
		DEFAULT_KEY = ByteStrings.decodeHex("000000ffff");
	}
}
