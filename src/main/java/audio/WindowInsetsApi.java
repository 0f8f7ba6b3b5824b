/*
 * Static wrappers over newer platform APIs: building WindowInsets and setting each inset kind,
 * insetting by zero, binding a service with an executor, and creating codec performance points.
 * Each forwards to one platform call and keeps no state of its own.
 */
package audio;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Insets;
import android.media.MediaCodecInfo;
import android.view.WindowInsets;

import java.util.concurrent.Executor;

public abstract class WindowInsetsApi {

  public static WindowInsets.Builder newWindowInsetsBuilder() {
    return new WindowInsets.Builder();
  }

  public static WindowInsets withZeroInsets(WindowInsets windowInsets) {
    return windowInsets.inset(0, 0, 0, 0);
  }

  public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
    builder.setSystemWindowInsets(insets);
  }

  public static void setTappableElementInsets(WindowInsets.Builder builder, Insets insets) {
    builder.setTappableElementInsets(insets);
  }

  public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
    builder.setStableInsets(insets);
  }

  public static void setSystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
    builder.setSystemGestureInsets(insets);
  }

  public static void setMandatoryGestureInsets(WindowInsets.Builder builder, Insets insets) {
    builder.setMandatorySystemGestureInsets(insets);
  }

  public static boolean bindServiceWithFlags(
      int flags,
      Context context,
      Intent intent,
      ServiceConnection connection,
      Executor backgroundExecutor) {
    // The arguments are reordered for the platform overload, which takes intent, flags, executor
    // and then connection; the boolean it returns is passed back unchanged.
    return context.bindService(intent, flags, backgroundExecutor, connection);
  }

  public static void doNothing() {}

  public static MediaCodecInfo.VideoCapabilities.PerformancePoint createPerformancePoint720p60() {
    // A fixed point of 1280 by 720 pixels at 60 frames per second, the same as
    // createPerformancePoint(1280, 720, 60).
    return new MediaCodecInfo.VideoCapabilities.PerformancePoint(/* width= */ 1280, /* height= */ 720, /* frameRate= */ 60);
  }

  public static MediaCodecInfo.VideoCapabilities.PerformancePoint createPerformancePoint(int width, int height, int frameRate) {
    return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate);
  }
}
