package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;

public abstract class StoryToBeConfirmedBinding extends s5.j_2 {

    /**
     * The local field count is chosen by the subclass; this class declares no views of its own.
     */
    public StoryToBeConfirmedBinding(int _localFieldCount, View _root, Object _bindingComponent) {
        super(_localFieldCount, _root, _bindingComponent);
    }

    public static StoryToBeConfirmedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = s5.c_2.a;
        // Fails with ClassCastException if the inflated layout is not view_story_to_be_confirmed.
        return (StoryToBeConfirmedBinding) s5.j_2.L0(inflater, R.layout.view_story_to_be_confirmed, root, attachToRoot, null);
    }
    public static StoryToBeConfirmedBinding bind(View view) {
        DataBinderMapperImpl mapper = s5.c_2.a;
        return (StoryToBeConfirmedBinding) s5.j_2.G0(R.layout.view_story_to_be_confirmed, view, null);
    }
}
