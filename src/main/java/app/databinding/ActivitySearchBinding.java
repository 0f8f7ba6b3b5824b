package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;

/**
 * Only exposes the frame that search content is placed into.
 */
public abstract class ActivitySearchBinding extends s5.j_2 {

  public final FrameLayout container;

  public ActivitySearchBinding(Object _bindingComponent, View _root,
      FrameLayout container) {
    // Zero observed fields; no data binding expressions drive this layout.
    super(0, _root, _bindingComponent);
    this.container = container;
  }

  public static ActivitySearchBinding bind(View view) {
    DataBinderMapperImpl mapper = s5.c_2.a;
    // The view must come from the search activity layout, since the result is cast to this type.
    return (ActivitySearchBinding) s5.j_2.G0(R.layout.activity_search, view, null);
  }

  public static ActivitySearchBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = s5.c_2.a;
    return (ActivitySearchBinding) s5.j_2.L0(inflater, R.layout.activity_search, root, attachToRoot, null);
  }
}
