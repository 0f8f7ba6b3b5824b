/*
 * Holds the avatar image and three text views of a search result row. Static inflate and bind
 * calls obtain the binding for the adapter_item_search_result layout through ViewDataBinding.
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

public abstract class SearchResultBinding extends ViewDataBinding {

    public final ImageView searchResultAvatar;
    public final TextView meta;
    public final TextView subtitle;
    public final TextView searchResultAvatarInitials;

    public SearchResultBinding(Object bindingComponent, View view, ImageView icon, TextView title, TextView subtitle, TextView meta) {
        // No observed fields; the icon parameter is stored as searchResultAvatar and the title
        // parameter as searchResultAvatarInitials, while subtitle and meta keep their names.
        super(bindingComponent, view, 0);
        this.searchResultAvatar = icon;
        this.searchResultAvatarInitials = title;
        this.subtitle = subtitle;
        this.meta = meta;
    }

    public static SearchResultBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // The result is the binding the library creates for this layout, cast to this type;
        // attachToParent is passed through.
        return (SearchResultBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.adapter_item_search_result, viewGroup, attachToParent, null);
    }

    public static SearchResultBinding bind(View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (SearchResultBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_search_result);
    }
}
