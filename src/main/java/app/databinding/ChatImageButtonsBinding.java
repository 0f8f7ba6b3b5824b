package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;

/**
 * Base binding for the four chat image buttons. It has no observable slots.
 */
public abstract class ChatImageButtonsBinding extends s5.j_2 {
    public final ImageButton firstButton;
    public final ImageButton fourthButton;
    public final ImageButton secondButton;
    public final ImageButton thirdButton;

    public ChatImageButtonsBinding(Object obj, View view, ImageButton imageButton, ImageButton imageButton2, ImageButton imageButton3, ImageButton imageButton4) {
        super(0, view, obj);
        this.firstButton = imageButton;
        this.secondButton = imageButton2;
        this.thirdButton = imageButton3;
        this.fourthButton = imageButton4;
    }

    public static ChatImageButtonsBinding bind(View view) {
        DataBinderMapperImpl dataBinderMapperImpl = s5.c_2.a;
        // Binds through the shared mapper using the expandable buttons layout id.
        return (ChatImageButtonsBinding) s5.j_2.G0(R.layout.expandable_chat_image_buttons_layout, view, null);
    }

    /**
     * When z is true, the mapper adds the inflated view to viewGroup.
     */
    public static ChatImageButtonsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBinderMapperImpl dataBinderMapperImpl = s5.c_2.a;
        return (ChatImageButtonsBinding) s5.j_2.L0(layoutInflater, (int) R.layout.expandable_chat_image_buttons_layout, viewGroup, z, null);
    }
}
