/*
 * IntentStarter that launches its Intent from an Activity for a result, with a request code the
 * constructor fixes at 2.
 */
package client.connect;

import android.app.Activity;
import android.content.Intent;

public final class ActivityIntentStarter extends IntentStarter {

    public final Activity activity;
    public final Intent intent;
    public final int requestCode;

    public ActivityIntentStarter(Activity activity, Intent intent) {
        this.intent = intent;
        this.activity = activity;
        this.requestCode = 2;
    }

    @Override
    public final void launch() {
        Intent intent = this.intent;
        // A null intent makes launch do nothing, so no activity starts and no result comes back.
        if (intent != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
