/*
 * Callback interface whose single run method takes no arguments and returns nothing.
 */
package util.text;

public interface Callback {

    void run();
}
