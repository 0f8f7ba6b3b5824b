package info;

/**
 * Delivery state shown under a chat message (BaseMessageView.deliveryState): one of the shared
 * instances without state, or a TextInfo holding the text to show.
 */
public abstract class InfoBase {
}
