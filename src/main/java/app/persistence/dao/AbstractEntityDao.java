package app.persistence.dao;

import com.bumptech.glide.d_2;

/**
 * Only fixes the base type; it adds no members.
 */
public abstract class AbstractEntityDao extends d_2 {}
