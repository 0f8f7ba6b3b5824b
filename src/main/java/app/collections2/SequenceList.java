/*
 * Combines the standard List contract with the ActiveChannelHolder interface and adds no members
 * of its own.
 */
package app.collections2;

import java.util.List;

import markers.ActiveChannelHolder;

public interface SequenceList<T> extends List<T>, ActiveChannelHolder {
}
