/*
 * Holds one info text on top of the InfoBase type.
 */
package info

public class TextInfo(val infoText: String) : info.InfoBase() {
}
