/*
 * Empty interface; BaseRelativeLayout casts a story header's generated component to it.
 */
package app.views;

public interface Acceptor {
}
