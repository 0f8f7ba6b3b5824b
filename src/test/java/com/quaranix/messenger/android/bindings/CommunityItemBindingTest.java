package com.quaranix.messenger.android.bindings;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.databinding.CommunityItemBinding;

/** A community row's states reach the views that the layout's base binding names for them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommunityItemBindingTest {

  @Test
  public void statesBindToTheirViewsAndLaterValuesRebind() {
    Context c = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light);
    MaterialButton join = new MaterialButton(c), leave = new MaterialButton(c), share = new MaterialButton(c);
    MaterialButton menu = new MaterialButton(c), pin = new MaterialButton(c), like = new MaterialButton(c);
    TextView title = new TextView(c), subtitle = new TextView(c), likeCount = new TextView(c);
    TextView commentCount = new TextView(c), date = new TextView(c);
    CardView card = new CardView(c);
    CommunityItemBinding binding = new CommunityItemBinding(null, card, join, leave, share, title,
        new ImageView(c), card, menu, subtitle, pin, like, likeCount, commentCount, date);

    binding.setJoinedState(new MutableLiveData<>("12 members"));
    binding.setLikedState(new MutableLiveData<>("Request to join"));
    binding.setFollowingState(new MutableLiveData<>("Leave"));
    binding.setUnreadCountState(new MutableLiveData<>("3"));
    binding.executePendingBindings();
    assertEquals("12 members", subtitle.getText().toString());
    assertEquals("Request to join", like.getText().toString());
    assertEquals("Leave", leave.getText().toString());
    assertEquals("3", commentCount.getText().toString());

    binding.setJoinedState(new MutableLiveData<>("13 members"));
    binding.executePendingBindings();
    assertEquals("13 members", subtitle.getText().toString());
  }
}
