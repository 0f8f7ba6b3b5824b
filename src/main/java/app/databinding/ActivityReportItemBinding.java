package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;

import databinding.BindingUtil;
import databinding.ViewDataBinding;

public abstract class ActivityReportItemBinding extends ViewDataBinding {
    public final MaterialButton actionButton;
    public final TextInputEditText editText;
    public final Toolbar toolbar;
    public final SwitchMaterial toggle;

    public ActivityReportItemBinding(Object _bindingComponent, View _root, SwitchMaterial toggle2, TextInputEditText editText2, MaterialButton actionButton2, Toolbar toolbar2) {
        super(0, _root, _bindingComponent);
        this.toggle = toggle2;
        this.editText = editText2;
        this.actionButton = actionButton2;
        this.toolbar = toolbar2;
    }

    public static ActivityReportItemBinding bind(View root) {
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        return (ActivityReportItemBinding) bindToLayout(R.layout.activity_report_item, root, null);
    }

    public static ActivityReportItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        return (ActivityReportItemBinding) inflateLayout(inflater, R.layout.activity_report_item, root, attachToRoot, null);
    }
}
