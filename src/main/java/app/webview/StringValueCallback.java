package app.webview;

import android.webkit.ValueCallback;

/**
 * Callback that discards the script evaluation result.
 */
public final class StringValueCallback implements ValueCallback {
  @Override
  public final void onReceiveValue(Object value) {
    // The returned script result is not used.
  }
}
