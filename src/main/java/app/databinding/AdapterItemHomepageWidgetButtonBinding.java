package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;

import s5.c_2;
import s5.j_2;

/**
 * Binding base for a homepage widget button item, holding just its text view and no observed
 * fields.
 */
public abstract class AdapterItemHomepageWidgetButtonBinding extends j_2 {
    public final TextView buttonText;

    public AdapterItemHomepageWidgetButtonBinding(Object obj, View view, TextView textView) {
        super(0, view, obj);
        this.buttonText = textView;
    }

    /**
     * The cast holds only for views inflated from adapter_item_homepage_widget_button.
     */
    public static AdapterItemHomepageWidgetButtonBinding bind(View view) {
        DataBinderMapperImpl dataBinderMapperImpl = c_2.a;
        return (AdapterItemHomepageWidgetButtonBinding) j_2.G0(R.layout.adapter_item_homepage_widget_button, view, null);
    }

    /**
     * Inflates the widget button layout; z decides whether it is attached to viewGroup.
     */
    public static AdapterItemHomepageWidgetButtonBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBinderMapperImpl dataBinderMapperImpl = c_2.a;
        return (AdapterItemHomepageWidgetButtonBinding) j_2.L0(layoutInflater, R.layout.adapter_item_homepage_widget_button, viewGroup, z, null);
    }
}
