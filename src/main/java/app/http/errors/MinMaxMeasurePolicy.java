/*
 * Measures every child with the incoming constraints, then gives the row a height equal to the
 * tallest child or a minimum height, whichever is larger. While measuring, it keeps the smallest
 * first baseline and the largest last baseline across children. If both baselines are known and
 * differ, the multi-line minimum applies; otherwise the single-line one does. The measured
 * placeables go to a PlacementBlock, which places them.
 */
package app.http.errors;

import geometry.EdgeInsets;

import java.util.ArrayList;
import java.util.List;

import layout.AlignmentLines;
import layout.MeasurePolicy;
import layout.MeasureResult;
import layout.MeasureScope;
import layout.Measurable;
import layout.Placeable;

public final class MinMaxMeasurePolicy implements MeasurePolicy {
   public static final MinMaxMeasurePolicy INSTANCE = new MinMaxMeasurePolicy();

   @Override
   public final MeasureResult measure(MeasureScope $this$measure, List measurables, long constraints) {
      ArrayList placeables = new ArrayList<>(measurables.size());
      int height = 0;
      // Integer.MIN_VALUE stands for a baseline no child has reported yet; the checks below treat
      // the same value from placeable.get as a line the child lacks.
      int firstBaseline = Integer.MIN_VALUE;
      int lastBaseline = Integer.MIN_VALUE;
      int i = 0;

      for(int count = measurables.size(); i < count; ++i) {
         Measurable measurable = (Measurable)measurables.get(i);
         Placeable placeable = measurable.measure(constraints);
         placeables.add(placeable);
         if (placeable.get(AlignmentLines.FIRST_BASELINE) != Integer.MIN_VALUE) {
            if (firstBaseline == Integer.MIN_VALUE || placeable.get(AlignmentLines.FIRST_BASELINE) < firstBaseline) {
               firstBaseline = placeable.get(AlignmentLines.FIRST_BASELINE);
            }
         }

         if (placeable.get(AlignmentLines.LAST_BASELINE) != Integer.MIN_VALUE) {
            // Example: first baselines 12 and 18 leave firstBaseline at 12, and last baselines 18
            // and 34 leave lastBaseline at 34, so the two differ.
            if (lastBaseline == Integer.MIN_VALUE || placeable.get(AlignmentLines.LAST_BASELINE) > lastBaseline) {
               lastBaseline = placeable.get(AlignmentLines.LAST_BASELINE);
            }
         }

         height = Math.max(height, placeable.height);
      }

      // Baselines only differ when both are known and not equal.
      boolean hasMatchingBaselines = firstBaseline == lastBaseline
            || firstBaseline == Integer.MIN_VALUE
            || lastBaseline == Integer.MIN_VALUE;

      // With a tallest child of 40 px, the result is 40 unless the chosen minimum converts to more
      // pixels.
      int layoutHeight = Math.max(
            $this$measure.toPx(hasMatchingBaselines ? MinHeights.SINGLE_LINE : MinHeights.MULTI_LINE), height);
      PlacementBlock placementBlock = new PlacementBlock(placeables, layoutHeight, 1);
      return MeasureScope.layout($this$measure, EdgeInsets.fromConstraints(constraints), layoutHeight, placementBlock);
   }
}
