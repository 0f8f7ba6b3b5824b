package app.persistence.dao;

import java.util.ArrayList;

/**
 * Subclasses return a new list of rows for a string key.
 */
public abstract class StringKeyedListDao extends BaseDao {
    public abstract ArrayList findByKey(String str);
}
