/*
 * Abstract binding for the widget plugin row, whose only exposed view is a WebView; its static
 * inflate and bind return the generated binding for adapter_item_widget_plugin with a null
 * component.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;


import com.quaranix.geiger.engage.android.R;


public abstract class WidgetPluginItemBinding extends ViewDataBinding {
  public final WebView webView;

  public WidgetPluginItemBinding(Object _bindingComponent, View _root, WebView webView) {
    // The 0 means this layout tracks no observable local fields.
    super(_bindingComponent, _root, 0);
    this.webView = webView;
  }

  public static WidgetPluginItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // reads the shared mapper; the value itself is not used
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return (WidgetPluginItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_widget_plugin, root, attachToRoot, null);
  }

  public static WidgetPluginItemBinding bind(View view) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // The view must have been inflated from adapter_item_widget_plugin for this cast to hold.
    return (WidgetPluginItemBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_widget_plugin);
  }
}
