/*
 * Options value wrapping one possibly-null key string; equality and hashing depend only on that
 * key, and empty is the shared instance whose key is null.
 */
package client.connect;

import java.util.Arrays;

import api.Options;

public final class ApiKey implements Options {
    public static final ApiKey empty = new ApiKey(null);

    public final String key;

    public ApiKey(String key) {
        super();
        this.key = key;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof ApiKey)) {
            return false;
        }
        ApiKey apiKey = (ApiKey)object;
        return com.bumptech.glide.ValueHelpers.areEqual(this.key, apiKey.key);
    }

    @Override
    public final int hashCode() {
        // Hash of a one-element array, 31 + key.hashCode(): 31 for the null key, and 31 + 97 = 128
        // for "a".
        return Arrays.hashCode(new Object[]{this.key});
    }
}
