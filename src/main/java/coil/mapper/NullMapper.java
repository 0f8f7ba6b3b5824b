package coil.mapper;

/**
 * A mapper that never reports data as cacheable.
 */
public final class NullMapper implements Mapper {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final NullMapper INSTANCE = new NullMapper();
    public static final DefaultMapperFactory factory = new DefaultMapperFactory();

    @Override
    public final boolean isCacheable(Object o, Options options) {
        return false;
    }
}
