package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;

/**
 * Binding for a sender row in global search results: an avatar, a name and a subtitle.
 */
public abstract class AdapterItemGlobalSearchSenderBinding
        extends s5.j_2 {

    /**
     * Unlike its sibling bindings, this constructor takes the component last, so callers must use
     * this argument order.
     */
    public AdapterItemGlobalSearchSenderBinding(View root, ImageView senderAvatar, TextView senderName, TextView senderSubtitle, Object component) {
        super(0, root, component);
        this.senderName = senderName;
        this.senderAvatar = senderAvatar;
        this.senderSubtitle = senderSubtitle;
    }

    /**
     * Inflates adapter_item_global_search_sender through the base helper.
     */
    public static AdapterItemGlobalSearchSenderBinding inflate(
            LayoutInflater inflater,

            ViewGroup root,

            boolean attachToRoot) {

        DataBinderMapperImpl mapper = s5.c_2.a;
        return (AdapterItemGlobalSearchSenderBinding) s5.j_2.L0(inflater, R.layout.adapter_item_global_search_sender, root, attachToRoot, null);

    }

    /**
     * The view passed in must come from adapter_item_global_search_sender.
     */
    public static AdapterItemGlobalSearchSenderBinding bind(
            View view) {

        DataBinderMapperImpl mapper = s5.c_2.a;
        return (AdapterItemGlobalSearchSenderBinding) s5.j_2.G0(R.layout.adapter_item_global_search_sender, view, null);

    }

    public final TextView senderName;

    public final ImageView senderAvatar;

    public final TextView senderSubtitle;

}
