/*
 * Declares the typed view fields of the report-item activity layout: a switch, a text input, a
 * button and a toolbar. It also provides the static entry points that produce a binding for that
 * layout. bind wraps an already inflated root, and inflate builds the layout from a
 * LayoutInflater. Both look up the concrete binding through ViewDataBinding by the layout id and
 * cast it to this type.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;


public abstract class ActivityReportItemBinding extends ViewDataBinding {
    public final MaterialButton actionButton;
    public final TextInputEditText editText;
    public final Toolbar toolbar;
    public final SwitchMaterial toggle;

    public ActivityReportItemBinding(Object _bindingComponent, View _root, SwitchMaterial toggle2, TextInputEditText editText2, MaterialButton actionButton2, Toolbar toolbar2) {
        // Zero local field slots: this layout registers no observable fields for onFieldChange.
        super(_bindingComponent, _root, 0);
        this.toggle = toggle2;
        this.editText = editText2;
        this.actionButton = actionButton2;
        this.toolbar = toolbar2;
    }

    public static ActivityReportItemBinding bind(View root) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // The cast holds only if the concrete binding registered for activity_report_item extends
        // this class.
        return (ActivityReportItemBinding) ViewDataBinding.bind(null, root, R.layout.activity_report_item);
    }

    public static ActivityReportItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (ActivityReportItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_report_item, root, attachToRoot, null);
    }
}
