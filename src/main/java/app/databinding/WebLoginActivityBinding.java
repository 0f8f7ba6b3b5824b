/*
 * Abstract binding for the web login screen, which exposes a web view and a placeholder view.
 * inflate builds the screen from its layout through the data-binding library, and bind attaches to
 * an existing view. Both cast the library's result to this type.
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

public abstract class WebLoginActivityBinding extends ViewDataBinding {
    public final WebView webView;
    public final View placeholderView;

    public WebLoginActivityBinding(Object _bindingComponent, View _root,
        WebView webView,
        View placeholderView) {
        // The 0 means no observable local fields, so the library watches nothing in this layout.
        super(_bindingComponent, _root, 0);
        this.webView = webView;
        // The placeholder is typed only as View, so callers can use only what View itself offers.
        this.placeholderView = placeholderView;
    }

    public static WebLoginActivityBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (WebLoginActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_web_login, root, attachToRoot, null);
    }
    public static WebLoginActivityBinding bind(View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (WebLoginActivityBinding) ViewDataBinding.bind(null, view, R.layout.activity_web_login);
    }
}
