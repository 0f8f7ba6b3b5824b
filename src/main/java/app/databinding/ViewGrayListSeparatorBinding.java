package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;

public abstract class ViewGrayListSeparatorBinding
        extends s5.j_2 {

    public ViewGrayListSeparatorBinding(Object component, View root, TextView separatorText) {
        super(0, root, component);
        this.separatorText = separatorText;
    }

    public static ViewGrayListSeparatorBinding inflate(
            LayoutInflater inflater,

            ViewGroup root,

            boolean attachToRoot) {

        DataBinderMapperImpl mapper = s5.c_2.a;
        return (ViewGrayListSeparatorBinding) s5.j_2.L0(inflater, R.layout.view_gray_list_separator, root, attachToRoot, null);

    }

    public static ViewGrayListSeparatorBinding bind(
            View view) {

        DataBinderMapperImpl mapper = s5.c_2.a;
        return (ViewGrayListSeparatorBinding) s5.j_2.G0(R.layout.view_gray_list_separator, view, null);

    }

    public final TextView separatorText;

}
