package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;

public abstract class WebLoginActivityBinding extends s5.j_2 {
    public final WebView webView;
    public final View placeholderView;

    /**
     * No observable fields; the web view and placeholder are only stored for callers.
     */
    public WebLoginActivityBinding(Object _bindingComponent, View _root,
        WebView webView,
        View placeholderView) {
        super(0, _root, _bindingComponent);
        this.webView = webView;
        this.placeholderView = placeholderView;
    }

    public static WebLoginActivityBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = s5.c_2.a;
        // The cast to this type requires the mapper to produce a matching subclass for
        // activity_web_login.
        return (WebLoginActivityBinding) s5.j_2.L0(inflater, R.layout.activity_web_login, root, attachToRoot, null);
    }
    public static WebLoginActivityBinding bind(View view) {
        DataBinderMapperImpl mapper = s5.c_2.a;
        return (WebLoginActivityBinding) s5.j_2.G0(R.layout.activity_web_login, view, null);
    }
}
