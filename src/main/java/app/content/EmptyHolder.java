/*
 * Final class with no fields, methods or declared constructor.
 */
package app.content;

public final class EmptyHolder {
}
