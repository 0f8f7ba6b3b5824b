/*
 * A single-method callback taking a string and a boolean, so a lambda can implement it.
 */
package app.persistence.dao;

public interface FlagChangeListener {
	void onFlagChanged(String str, boolean flag);
}
