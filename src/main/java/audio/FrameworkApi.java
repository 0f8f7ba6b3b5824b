/*
 * Static wrappers around newer platform APIs for back-gesture callbacks, editor bounds,
 * boring-text layout, line-break configuration and type-checked reads of intent and bundle extras.
 * Each wrapper forwards its arguments straight to one platform call and holds no state.
 */
package audio;

import android.content.Intent;
import android.graphics.text.LineBreakConfig;
import android.os.Bundle;
import android.os.Messenger;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.inputmethod.EditorBoundsInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import app.content.Event;
import app.content.News;

import app.dispatch.BackCallback;

import java.io.Serializable;

public abstract class FrameworkApi {

  public static void registerBackCallback(
      OnBackInvokedDispatcher onBackInvokedDispatcher,
      BackCallback backCallback) {
    // The callback is registered at the fixed priority 1000000, passed as the first argument of
    // registerOnBackInvokedCallback.
    onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, backCallback);
  }

  public static OnBackInvokedCallback toOnBackInvokedCallback(Object onBackInvokedCallback) {
    // The cast throws ClassCastException for any other object; null passes through.
    return (OnBackInvokedCallback) onBackInvokedCallback;
  }

  public static EditorBoundsInfo.Builder newEditorBoundsInfoBuilder() {
    return new EditorBoundsInfo.Builder();
  }

  public static BoringLayout.Metrics isBoring(
      CharSequence text, TextPaint paint, TextDirectionHeuristic textDir) {
    // Returns null when the text cannot be laid out as a single boring line. True enables fallback
    // line spacing, and the null metrics argument means a new Metrics object is allocated rather
    // than reused.
    return BoringLayout.isBoring(text, paint, textDir, true, null);
  }

  public static BoringLayout newBoringLayout(
      CharSequence text,
      TextPaint paint,
      int outerWidth,
      Layout.Alignment align,
      float spacingMult,
      float spacingAdd,
      BoringLayout.Metrics metrics,
      boolean includePad,
      TextUtils.TruncateAt ellipsize,
      int ellipsizedWidth,
      boolean useFallbackLineSpacing) {
    return new BoringLayout(
        text,
        paint,
        outerWidth,
        align,
        spacingMult,
        spacingAdd,
        metrics,
        includePad,
        ellipsize,
        ellipsizedWidth,
        useFallbackLineSpacing);
  }

  public static void setLineBreakConfig(
          StaticLayout.Builder layoutBuilder, LineBreakConfig pgConfig) {
    layoutBuilder.setLineBreakConfig(pgConfig);
  }

  public static Object getClientCallbackMessenger(Intent intent) {
    // Typed lookup: the extra is read only as a Messenger, and a missing key gives null.
    return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
  }

  public static Serializable getEventDetails(Bundle bundle) {
    // Reads the serializable under event_details as an Event, as getNewsItem below reads newsItem
    // as a News; a missing key gives null.
    return bundle.getSerializable("event_details", Event.class);
  }

  public static Serializable getNewsItem(Bundle bundle) {
    return bundle.getSerializable("newsItem", News.class);
  }

  public static LineBreakConfig.Builder newLineBreakConfigBuilder() {
    return new LineBreakConfig.Builder();
  }
}
