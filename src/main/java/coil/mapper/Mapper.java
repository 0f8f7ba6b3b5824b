package coil.mapper;

public interface Mapper {
    /**
     * Decides from the data and options whether the data may be cached.
     */
    boolean isCacheable(Object data, Options options);
}
