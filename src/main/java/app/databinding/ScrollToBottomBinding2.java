package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;

import databinding.DataBindingUtil;
import databinding.ViewDataBinding;

/**
 * Binding for the scroll-to-bottom view with one container and no observed fields.
 */
public abstract class ScrollToBottomBinding2 extends ViewDataBinding {
  public final LinearLayout scrollContainer;

  public ScrollToBottomBinding2(Object _bindingComponent, View _root,
      LinearLayout scrollContainer) {
    super(0, _root, _bindingComponent);
    this.scrollContainer = scrollContainer;
  }

  public static ScrollToBottomBinding2 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // The cast holds only if this layout id maps to a subclass of this type.
    return (ScrollToBottomBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.view_scroll_to_bottom, root, attachToRoot, null);
  }

  public static ScrollToBottomBinding2 bind(View view) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // The view must come from the scroll-to-bottom layout.
    return (ScrollToBottomBinding2) ViewDataBinding.bind(R.layout.view_scroll_to_bottom, view, null);
  }
}
