/*
 * Holds the scroll-to-bottom view's single LinearLayout as scrollContainer. There are no
 * variables, so zero fields are observed. inflate builds it from its layout, and bind attaches to
 * an existing view.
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


public abstract class ScrollToBottomBinding2 extends ViewDataBinding {
  public final LinearLayout scrollContainer;

  public ScrollToBottomBinding2(Object _bindingComponent, View _root,
      LinearLayout scrollContainer) {
    // 0 local fields are observed, so this binding never receives onFieldChange calls for its own
    // data.
    super(_bindingComponent, _root, 0);
    this.scrollContainer = scrollContainer;
  }

  public static ScrollToBottomBinding2 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return (ScrollToBottomBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.view_scroll_to_bottom, root, attachToRoot, null);
  }

  public static ScrollToBottomBinding2 bind(View view) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return (ScrollToBottomBinding2) ViewDataBinding.bind(null, view, R.layout.view_scroll_to_bottom);
  }
}
