package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;

import s5.c_2;
import s5.j_2;

/**
 * Data binding for an expandable button set of four image buttons inside a container.
 */
public abstract class ViewCustomExpandableImageButtonBinding extends j_2 {
    public final ConstraintLayout buttonContainer;
    public final ImageButton firstButton;
    public final ImageButton fourthButton;
    public final ImageButton secondButton;
    public final ImageButton thirdButton;

    /**
     * The container comes last among the arguments but is assigned after the four buttons.
     */
    public ViewCustomExpandableImageButtonBinding(Object obj, View view, ImageButton imageButton, ImageButton imageButton2, ImageButton imageButton3, ImageButton imageButton4, ConstraintLayout constraintLayout) {
        super(0, view, obj);
        this.firstButton = imageButton;
        this.secondButton = imageButton2;
        this.thirdButton = imageButton3;
        this.fourthButton = imageButton4;
        this.buttonContainer = constraintLayout;
    }

    public static ViewCustomExpandableImageButtonBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBinderMapperImpl dataBinderMapperImpl = c_2.a;
        // Inflates through the shared helper; the layout id selects this binding type.
        return (ViewCustomExpandableImageButtonBinding) j_2.L0(layoutInflater, R.layout.view_custom_expandable_image_button, viewGroup, attachToParent, null);
    }

    public static ViewCustomExpandableImageButtonBinding bind(View view) {
        DataBinderMapperImpl dataBinderMapperImpl = c_2.a;
        // Binds a view already inflated from this layout and casts the result.
        return (ViewCustomExpandableImageButtonBinding) j_2.G0(R.layout.view_custom_expandable_image_button, view, null);
    }
}
