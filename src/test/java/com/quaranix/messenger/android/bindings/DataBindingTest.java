package com.quaranix.messenger.android.bindings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textview.MaterialTextView;
import com.quaranix.geiger.engage.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.databinding.CardTextBinding;
import app.databinding.MaterialTextBindingImpl;

/** The app's data binding classes on the real androidx.databinding runtime, over the app's layouts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBindingTest {

  private static View inflate(int layout) {
    return LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(layout, null, false);
  }

  /** A binding maps its layout's tagged views, tags the root with itself and binds its variable's text. */
  @Test
  public void bindingMapsItsLayoutAndBindsText() {
    View root = inflate(R.layout.adapter_item_global_search_footer);
    CardTextBinding binding = new CardTextBinding(root);
    assertSame(binding, DataBindingUtil.getBinding(root));
    binding.loadingState = new MutableLiveData<>("Loading more");
    binding.invalidateAll();
    binding.executePendingBindings();
    assertEquals("Loading more", binding.footerText.getText().toString());
  }

  /** A LiveData variable is observed while the lifecycle owner is started: a new value rebinds the text. */
  @Test
  public void liveDataChangeRebindsWhileOwnerIsStarted() {
    ViewGroup root = (ViewGroup) inflate(R.layout.view_timeline_reported_under_review);
    MaterialTextBindingImpl binding = new MaterialTextBindingImpl(null, root, (ConstraintLayout) root,
        (MaterialTextView) root.getChildAt(0));
    LifecycleRegistry[] registry = new LifecycleRegistry[1];
    LifecycleOwner owner = () -> registry[0];
    registry[0] = LifecycleRegistry.createUnsafe(owner);
    registry[0].setCurrentState(Lifecycle.State.RESUMED);
    binding.setLifecycleOwner(owner);
    MutableLiveData<String> state = new MutableLiveData<>("Under review");
    binding.setReviewState(state);
    binding.executePendingBindings();
    assertEquals("Under review", binding.statusText.getText().toString());
    state.setValue("Removed");
    binding.executePendingBindings();
    assertEquals("Removed", binding.statusText.getText().toString());
  }

  /** DataBindingUtil reaches the app's mapper by its name: inflating a layout through it builds that layout's binding. */
  @Test
  public void inflateThroughDataBindingUtilUsesTheAppMapper() {
    ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()),
        R.layout.adapter_item_global_search_footer, null, false);
    assertTrue(binding instanceof CardTextBinding);
  }
}
