/*
 * Factory that ignores its DataSource and always returns the shared NullMapper.INSTANCE.
 */
package coil.mapper;

import source.DataSource;

public final class DefaultMapperFactory implements MapperFactory {
    @Override
    public final Mapper createMapper(DataSource dataSource) {
        return NullMapper.INSTANCE;
    }
}
