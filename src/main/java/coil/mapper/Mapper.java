/*
 * Single-method contract: a boolean isCacheable check over data and Options.
 */
package coil.mapper;

import coil.request.Options;

public interface Mapper {
    boolean isCacheable(Object data, Options options);
}
