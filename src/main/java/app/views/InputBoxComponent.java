/*
 * Empty marker; BaseLinearLayout casts an InputBox's generated component to it.
 */
package app.views;

public interface InputBoxComponent {
}
