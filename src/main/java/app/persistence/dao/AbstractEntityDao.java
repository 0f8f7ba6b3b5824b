/*
 * An abstract subtype of BaseDao that declares no members of its own.
 */
package app.persistence.dao;


public abstract class AbstractEntityDao extends BaseDao {}
