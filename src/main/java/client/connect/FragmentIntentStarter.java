/*
 * IntentStarter that launches its Intent for a result through an ActivityHost with request code 2,
 * the same code ActivityIntentStarter uses; a null intent launches nothing.
 */
package client.connect;

import android.content.Intent;

import app.lifecycle.ActivityHost;

public final class FragmentIntentStarter extends IntentStarter {

    public final Intent intent;
    public final ActivityHost fragment;

    public FragmentIntentStarter(Intent intent, ActivityHost fragment) {
        this.intent = intent;
        this.fragment = fragment;
    }

    @Override
    public final void launch() {
        Intent intent = this.intent;
        if (intent != null) {
            fragment.startActivityForResult(intent, 2);
        }
    }
}
