/*
 * Abstract data-binding holder for a bottom-sheet timeline item made of four LinearLayout fields.
 * It tracks no observable values. Callers reach it through bind or inflate with the
 * bottom_sheet_timeline_item layout, and both cast the result to this type.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;


import com.quaranix.geiger.engage.android.R;


public abstract class BottomSheetTimelineItemBinding extends ViewDataBinding {
  public final LinearLayout descriptionLayout;

  public final LinearLayout timeLayout;

  public final LinearLayout weekday;

  public final LinearLayout weekdayLayout;

  /**
   * Arguments are stored by position, so callers must pass them in descriptionLayout, timeLayout,
   * weekday, weekdayLayout order. All four share one type, so the compiler cannot catch a swap.
   */
  public BottomSheetTimelineItemBinding(Object _bindingComponent, View _root,
      LinearLayout descriptionLayout, LinearLayout timeLayout,
      LinearLayout weekday, LinearLayout weekdayLayout) {
    super(_bindingComponent, _root, 0);
    this.descriptionLayout = descriptionLayout;
    this.timeLayout = timeLayout;
    this.weekday = weekday;
    this.weekdayLayout = weekdayLayout;
  }

  public static BottomSheetTimelineItemBinding bind(View view) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return (BottomSheetTimelineItemBinding) ViewDataBinding.bind(null, view, R.layout.bottom_sheet_timeline_item);
  }

  public static BottomSheetTimelineItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return (BottomSheetTimelineItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_timeline_item, root, attachToRoot, null);
  }
}
