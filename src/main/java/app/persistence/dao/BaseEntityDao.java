/*
 * An abstract subclass of BaseDao that adds no members of its own.
 */
package app.persistence.dao;

public abstract class BaseEntityDao extends BaseDao {
}
