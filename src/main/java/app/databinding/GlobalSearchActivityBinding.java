package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Abstract binding for global search with a content frame under the app bar; no observed fields.
 */
public abstract class GlobalSearchActivityBinding extends s5.j_2 {

    public final FrameLayout contentFrame;
    public final AppBarLayout appBar;

    public GlobalSearchActivityBinding(Object bindingComponent, View contentView,
                                       FrameLayout contentFrame, AppBarLayout appBar) {
        super(0, contentView, bindingComponent);
        this.contentFrame = contentFrame;
        this.appBar = appBar;
    }

    public static GlobalSearchActivityBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                      boolean attachToRoot) {
        DataBinderMapperImpl mapper = s5.c_2.a;
        // Inflate and bind share this layout id and pass no binding component.
        return (GlobalSearchActivityBinding) s5.j_2.L0(inflater, R.layout.activity_global_search, root, attachToRoot, null);
    }

    public static GlobalSearchActivityBinding bind(View view) {
        DataBinderMapperImpl mapper = s5.c_2.a;
        return (GlobalSearchActivityBinding) s5.j_2.G0(R.layout.activity_global_search, view, null);
    }

}
