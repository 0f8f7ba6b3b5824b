/*
 * Binds a global-search sender row made of an avatar image, a name text and a subtitle text. Both
 * factories ask the library for the binding of the sender row layout and cast it to this type. The
 * constructor only stores the three views.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;


import com.quaranix.geiger.engage.android.R;

public abstract class AdapterItemGlobalSearchSenderBinding
        extends ViewDataBinding {

    /**
     * Unlike the other bindings here, root comes first and the binding component last, and the
     * component is then forwarded as the first argument to the base constructor. A concrete
     * subclass has to pass avatar, name and subtitle in exactly these positions.
     */
    public AdapterItemGlobalSearchSenderBinding(View root, ImageView senderAvatar, TextView senderName, TextView senderSubtitle, Object component) {
        super(component, root, 0);
        this.senderName = senderName;
        this.senderAvatar = senderAvatar;
        this.senderSubtitle = senderSubtitle;
    }

    public static AdapterItemGlobalSearchSenderBinding inflate(
            LayoutInflater inflater,

            ViewGroup root,

            boolean attachToRoot) {

        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (AdapterItemGlobalSearchSenderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_global_search_sender, root, attachToRoot, null);

    }

    public static AdapterItemGlobalSearchSenderBinding bind(
            View view) {

        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // The view must come from the sender row layout, because the library looks up its binding
        // by that layout id. The null first argument means no binding component is supplied.
        return (AdapterItemGlobalSearchSenderBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_global_search_sender);

    }

    public final TextView senderName;

    public final ImageView senderAvatar;

    public final TextView senderSubtitle;

}
