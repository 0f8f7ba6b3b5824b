package app.backgesture2;

import backevent.DragEvent;

/**
 * Back-gesture phases. Start and progress carry the event as a DragEvent.
 */
public interface BackAnimationListener {
    void onBackCancelled();

    void onBackInvoked();

    void onBackProgressed(DragEvent dragEvent);

    void onBackStarted(DragEvent dragEvent);
}
