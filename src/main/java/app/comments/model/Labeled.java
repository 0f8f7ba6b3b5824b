/*
 * Declares one accessor through which implementers expose a text label.
 */
package app.comments.model;

public interface Labeled {
    String label();
}
