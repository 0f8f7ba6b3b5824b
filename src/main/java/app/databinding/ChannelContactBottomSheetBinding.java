package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.feature.channel.details.ManageChannelContactsViewModel;

public abstract class ChannelContactBottomSheetBinding extends s5.j_2 {
    /**
     * A binding with four observed fields; the manage-contacts view model is held in mViewModel.
     */
    public static final int ZERO;
    public ManageChannelContactsViewModel mViewModel;
    @NonNull
    public final LinearLayout contactContainer;
    @NonNull
    public final TextView emailText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final TextView roleText;

    static {
        ZERO = 0;
    }

    public ChannelContactBottomSheetBinding(Object _bindingComponent, View _root
        ,TextView nameText
        ,TextView phoneText
        ,TextView emailText
        ,TextView roleText
        ,LinearLayout contactContainer
        ) {
        // Reserves four local field slots for observation.
        super(4, _root, _bindingComponent);
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.emailText = emailText;
        this.roleText = roleText;
        this.contactContainer = contactContainer;
    }
    @NonNull
    public static ChannelContactBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // reading the shared mapper initialises the binding utility class
        DataBinderMapperImpl mapper = s5.c_2.a;
        // The cast assumes the mapper builds this type for bottom_sheet_channel_contact.
        return (ChannelContactBottomSheetBinding) s5.j_2.L0(inflater, R.layout.bottom_sheet_channel_contact, parent, attachToParent, null);
    }
    public static ChannelContactBottomSheetBinding bind(@NonNull View view) {
        // reading the shared mapper initialises the binding utility class
        DataBinderMapperImpl mapper = s5.c_2.a;
        // The view must be the root of that same layout.
        return (ChannelContactBottomSheetBinding) s5.j_2.G0(R.layout.bottom_sheet_channel_contact, view, null);
    }
}
