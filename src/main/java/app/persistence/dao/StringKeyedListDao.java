package app.persistence.dao;

import java.util.ArrayList;

/**
 * Subclasses return a new list of rows for a string key.
 */
public abstract class StringKeyedListDao extends com.bumptech.glide.d_2 {
    public abstract ArrayList findByKey(String str);
}
