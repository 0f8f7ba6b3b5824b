/*
 * A single callback that receives the Sender a post action targets.
 */
package app.timeline2;

import app.content.Sender;

public interface TimelinePostActionListener {
    void onPostAction(Sender target);
}
