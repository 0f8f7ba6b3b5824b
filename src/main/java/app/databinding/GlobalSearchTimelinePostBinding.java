package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;

/**
 * Base for a global search timeline post item with title, date and excerpt; it observes no fields.
 */
public abstract class GlobalSearchTimelinePostBinding extends binding.BaseBinding {

    public final TextView date;
    public final TextView excerpt;
    public final TextView title;

    public GlobalSearchTimelinePostBinding(Object bindingComponent, View view, TextView title, TextView date, TextView excerpt) {
        super(0, view, bindingComponent);
        this.title = title;
        this.date = date;
        this.excerpt = excerpt;
    }

    public static GlobalSearchTimelinePostBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBinderMapperImpl mapper = binding.BinderRegistry.mapper;
        // Returns the subclass chosen for this layout; the mapper local plays no part in the
        // result.
        return (GlobalSearchTimelinePostBinding) binding.BaseBinding.inflateLayout(layoutInflater, R.layout.adapter_item_global_search_timeline_post, viewGroup, attachToParent, null);
    }

    public static GlobalSearchTimelinePostBinding bind(View view) {
        DataBinderMapperImpl mapper = binding.BinderRegistry.mapper;
        return (GlobalSearchTimelinePostBinding) binding.BaseBinding.bindLayout(R.layout.adapter_item_global_search_timeline_post, view, null);
    }
}
