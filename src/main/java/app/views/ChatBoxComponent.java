package app.views;

/**
 * Component type that ChatBoxView injection casts to.
 */
public interface ChatBoxComponent {
}
