/*
 * Abstract base binding for a layout that holds a WebView together with a NestedScrollView.
 * inflate creates the adapter_item_widget_rte layout and bind wraps an existing view of it, each
 * casting the mapped binding to this type.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.quaranix.geiger.engage.android.R;

public abstract class WidgetRteBinding extends ViewDataBinding {

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final WebView webView;

  public WidgetRteBinding(Object _bindingComponent, View _root,
      NestedScrollView scrollView, WebView webView) {
    // Reserves one observable local field for a subclass to register.
    super(_bindingComponent, _root, 1);
    this.scrollView = scrollView;
    this.webView = webView;
  }

  @NonNull
  public static WidgetRteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // touch the shared mapper first
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // A null component is passed; the cast requires that adapter_item_widget_rte maps to a
    // subclass of this type.
    return (WidgetRteBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_widget_rte, root, attachToRoot, null);
  }

  public static WidgetRteBinding bind(@NonNull View view) {
    // touch the shared mapper first
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // The view must come from adapter_item_widget_rte for the cast to hold.
    return (WidgetRteBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_widget_rte);
  }
}
