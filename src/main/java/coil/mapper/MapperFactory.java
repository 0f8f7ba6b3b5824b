/*
 * Single-method contract producing a Mapper for a given DataSource; DefaultMapperFactory
 * implements it.
 */
package coil.mapper;

import source.DataSource;

public interface MapperFactory {
    Mapper createMapper(DataSource dataSource);
}
