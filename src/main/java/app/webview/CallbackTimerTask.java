/*
 * Timer task that asks the stored JS bridge to send its initialize message each time a Timer runs
 * it.
 */
package app.webview;

import java.util.TimerTask;

public final class CallbackTimerTask extends TimerTask {
    public final JsBridge jsBridge;

    public CallbackTimerTask(JsBridge jsBridge) {
        this.jsBridge = jsBridge;
    }

    @Override
    public final void run() {
        this.jsBridge.sendInitialize();
    }
}
