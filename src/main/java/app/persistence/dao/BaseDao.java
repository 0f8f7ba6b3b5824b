package app.persistence.dao;

/**
 * Empty abstract base used as a common DAO type.
 */
public abstract class BaseDao extends com.bumptech.glide.d_2 {
}
