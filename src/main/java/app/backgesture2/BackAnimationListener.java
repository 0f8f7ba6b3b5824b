package app.backgesture2;

import androidx.activity.BackEventCompat;

/**
 * Back-gesture phases. Start and progress carry the event as a BackEventCompat.
 */
public interface BackAnimationListener {
    void onBackCancelled();

    void onBackInvoked();

    void onBackProgressed(BackEventCompat dragEvent);

    void onBackStarted(BackEventCompat dragEvent);
}
