/*
 * A single callback that receives the submitted text as updatedMessage.
 */
package app.timeline2;

public interface TimelineTextListener {
    void onTextSubmitted(String updatedMessage);
}
