/*
 * Holds a MessageDigest and one Lease made at construction; acquire returns that same Lease on
 * every call.
 */
package cache;

import java.security.MessageDigest;

import app.pool.LeaseSource;
import app.pool.Lease;

public final class DigestHasher implements LeaseSource {
	public final Lease state;
	public final MessageDigest digest;

	public DigestHasher(MessageDigest md) {
		state = new Lease();
		digest = md;
	}

	@Override
	public final Lease acquire() {
		return state;
	}
}
