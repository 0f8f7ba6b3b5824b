/*
 * Value pair of a name and a list, with equality and hashing over both fields.
 */
package heartbeat;

import java.util.List;

public final class NamedList {
	public final String name;
	public final List items;

    public NamedList(String name, List items) {
		super();
		this.name = name;
		this.items = items;
    }

    @Override
    public final boolean equals(Object object) {
    	boolean itemsEqual = true;
		// Equality needs the exact same class, equal names, and lists that are both null or equal.
		// A null name throws NullPointerException here and in hashCode.
		if (this == object) {
			return true;
		} else if (object != null && NamedList.class == object.getClass()) {
			NamedList other = (NamedList) object;
			if (!this.name.equals(other.name)) {
				return false;
			}
			List that = other.items;
			List list = this.items;
			if (list != null) {
				itemsEqual = list.equals(that);
			} else if (that != null) {
				itemsEqual = false;
			}
			return itemsEqual;
		} else {
			return false;
		}
    }


    @Override
    public final int hashCode() {
		// Example: a null list adds 0, so the hash is just 31 times the name's hash.
		int hashCode = this.name.hashCode() * 31;
		List list = this.items;
		return hashCode + (list != null ? list.hashCode() : 0);
    }
}
