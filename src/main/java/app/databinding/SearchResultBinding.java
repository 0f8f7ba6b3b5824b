package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;

/**
 * Base for a search result row with icon, title, subtitle and meta text; it observes no fields.
 */
public abstract class SearchResultBinding extends binding.BaseBinding {

    public final ImageView icon;
    public final TextView meta;
    public final TextView subtitle;
    public final TextView title;

    public SearchResultBinding(Object bindingComponent, View view, ImageView icon, TextView title, TextView subtitle, TextView meta) {
        super(0, view, bindingComponent);
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.meta = meta;
    }

    public static SearchResultBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBinderMapperImpl mapper = binding.BinderRegistry.mapper;
        // The result comes from inflateLayout's mapping for this layout id, not from the mapper
        // local.
        return (SearchResultBinding) binding.BaseBinding.inflateLayout(layoutInflater, R.layout.adapter_item_search_result, viewGroup, attachToParent, null);
    }

    public static SearchResultBinding bind(View view) {
        DataBinderMapperImpl mapper = binding.BinderRegistry.mapper;
        return (SearchResultBinding) binding.BaseBinding.bindLayout(R.layout.adapter_item_search_result, view, null);
    }
}
