/*
 * Immutable key combining an ObjectKey source, client options and a string tag, with equality over
 * all three and a hash computed once in the constructor.
 */
package app.lifecycle;

import java.util.Arrays;

import api.ObjectKey;
import client.ClientOptions;
import options.Options;

public final class EngineKey {
    public final ObjectKey source;
    public final String id;
    public final int hash;
    public final Options options;

    public EngineKey(ObjectKey source, ClientOptions options, String tag) {
        this.source = source;
        this.options = options;
        this.id = tag;
        // Precomputing the hash is valid because all three fields are final; the same three values
        // feed both hashCode and equals.
        this.hash = Arrays.hashCode(new Object[]{source, options, tag});
    }

    @Override
    public boolean equals(Object obj) {
        // The null test and the identity test come before the type check and the field
        // comparisons.
        if (obj == null) {
            return false;
        } else if (obj == this) {
            return true;
        } else if (!(obj instanceof EngineKey)) {
            return false;
        } else {
            EngineKey key = (EngineKey) obj;
            return com.bumptech.glide.ValueHelpers.areEqual(this.source, key.source)
                    && com.bumptech.glide.ValueHelpers.areEqual(this.options, key.options)
                    && com.bumptech.glide.ValueHelpers.areEqual(this.id, key.id);
        }
    }

    @Override
    public int hashCode() {
        return this.hash;
    }

}
