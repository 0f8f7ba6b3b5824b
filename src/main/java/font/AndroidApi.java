/*
 * Static wrappers over platform calls that set ImageDecoder allocation and memory policy, create
 * CursorWindow and PrecomputedText parameter builders, and set JobInfo options. Each wrapper makes
 * one call and keeps no state.
 */
package font;

import android.app.job.JobInfo;
import android.database.CursorWindow;
import android.graphics.ImageDecoder;
import android.net.NetworkRequest;
import android.text.PrecomputedText;
import android.text.TextPaint;

public abstract class AndroidApi {
   public static void setHardwareAllocator(ImageDecoder decoder) {
      decoder.setAllocator(3);
   }

   public static void setSoftwareAllocator(ImageDecoder decoder) {
      decoder.setAllocator(1);
   }

   public static void setLowRamMemorySizePolicy(ImageDecoder decoder) {
      decoder.setMemorySizePolicy(0);
   }

   public static CursorWindow createCursorWindow(String name, long windowSizeBytes) {
      return new CursorWindow(name, windowSizeBytes);
   }

   public static PrecomputedText.Params.Builder newPrecomputedTextParamsBuilder(TextPaint paint) {
      return new PrecomputedText.Params.Builder(paint);
   }

   public static void buildPrecomputedTextParams(PrecomputedText.Params.Builder builder) {
      builder.build();
   }

   public static void setJobImportantWhileForeground(JobInfo.Builder builder) {
      builder.setImportantWhileForeground(true);
   }

   public static void setJobRequiredNetwork(JobInfo.Builder builder, NetworkRequest request) {
      builder.setRequiredNetwork(request);
   }

   public static void toImageDecoderSource(Object source) {
      // The cast throws ClassCastException when source is not an ImageDecoder.Source; null passes.
      ImageDecoder.Source decoderSource = (ImageDecoder.Source)source;
   }
}
