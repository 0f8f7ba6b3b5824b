package com.quaranix.messenger.android.bindings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.util.SparseIntArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.MutableLiveData;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.DataBinderMapperImpl;
import com.quaranix.messenger.android.feature.main.MainActivity;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.databinding.BaseContactsBinding;
import app.databinding.CardTextBinding;
import app.databinding.ConstrainedTextBinding;
import app.databinding.MaterialTextBindingImpl;
import start.AppStartTest;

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
    binding.setLoadingState(new MutableLiveData<>("Loading more"));
    binding.executePendingBindings();
    assertEquals("Loading more", binding.footerText.getText().toString());
  }

  /** A lifecycle owner that is resumed. */
  private static LifecycleOwner resumedOwner() {
    LifecycleRegistry[] registry = new LifecycleRegistry[1];
    LifecycleOwner owner = () -> registry[0];
    registry[0] = LifecycleRegistry.createUnsafe(owner);
    registry[0].setCurrentState(Lifecycle.State.RESUMED);
    return owner;
  }

  /** A LiveData variable is observed while the lifecycle owner is started: a new value rebinds the text. */
  @Test
  public void liveDataChangeRebindsWhileOwnerIsStarted() {
    ViewGroup root = (ViewGroup) inflate(R.layout.view_timeline_reported_under_review);
    MaterialTextBindingImpl binding = new MaterialTextBindingImpl(null, root, (ConstraintLayout) root,
        (MaterialTextView) root.getChildAt(0));
    binding.setLifecycleOwner(resumedOwner());
    MutableLiveData<String> state = new MutableLiveData<>("Under review");
    binding.setReviewState(state);
    binding.executePendingBindings();
    assertEquals("Under review", binding.statusText.getText().toString());
    state.setValue("Removed");
    binding.executePendingBindings();
    assertEquals("Removed", binding.statusText.getText().toString());
  }

  /** The contacts screen's title follows its header LiveData: a value set after the first pass shows. */
  @Test
  public void contactsTitleFollowsItsHeaderText() {
    BaseContactsBinding binding = new BaseContactsBinding(inflate(R.layout.create_single_channel_fragment));
    MutableLiveData<String> header = new MutableLiveData<>("New chat");
    binding.headerText = header;
    binding.setLifecycleOwner(resumedOwner());
    assertEquals("New chat", binding.titleView.getText().toString());
    header.setValue("New group chat");
    binding.executePendingBindings();
    assertEquals("New group chat", binding.titleView.getText().toString());
  }

  /** A rebind of the disabled-commenting message keeps the text the comments screen wrote into it. */
  @Test
  public void disabledCommentingMessageStaysAfterARebind() {
    ConstrainedTextBinding binding = DataBindingUtil.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()),
        R.layout.view_disabled_commenting_message, null, false);
    binding.executePendingBindings();
    binding.disabledText.setText("Commenting is turned off");
    binding.invalidateAll();
    binding.executePendingBindings();
    assertEquals("Commenting is turned off", binding.disabledText.getText().toString());
  }

  /** DataBindingUtil reaches the app's mapper by its name: inflating a layout through it builds that layout's binding. */
  @Test
  public void inflateThroughDataBindingUtilUsesTheAppMapper() {
    ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()),
        R.layout.adapter_item_global_search_footer, null, false);
    assertTrue(binding instanceof CardTextBinding);
  }

  /**
   * Each layout the app's mapper knows inflates and binds through it, and each view binding inflates its layout and
   * finds the views it requires: a generated layout that names a binding class as a view, lacks an include or id its
   * binding maps, or holds another view class fails here (the screens met these one at a time). The views Hilt injects
   * get the app's graph through a launcher activity (not created: no screen opens; layouts naming a fragment need one).
   */
  @Test
  @Config(application = AppStartTest.App.class)
  public void everyLayoutBindsItsBinding() throws Exception {
    Activity screen = Robolectric.buildActivity(MainActivity.class).get();
    LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(screen, R.style.AppTheme));
    List<String> faults = new ArrayList<>();
    SparseIntArray layouts = DataBinderMapperImpl.layoutIdToCode;
    for (int i = 0; i < layouts.size(); i++) {
      String name = RuntimeEnvironment.getApplication().getResources().getResourceEntryName(layouts.keyAt(i));
      try {
        if (DataBindingUtil.inflate(inflater, layouts.keyAt(i), null, false) == null) faults.add(name + ": no binding");
      } catch (RuntimeException e) {
        if (!needsScreen(e)) faults.add(name + ": " + rootCause(e));
      }
    }
    for (String file : new File("target/classes/app/databinding").list()) {
      Class<?> type = Class.forName("app.databinding." + file.replace(".class", ""));
      if (!ViewBinding.class.isAssignableFrom(type) || type.isInterface()) continue;
      try {
        try {
          type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
              .invoke(null, inflater, new FrameLayout(inflater.getContext()), false);
        } catch (NoSuchMethodException e) {
          type.getMethod("inflate", LayoutInflater.class, ViewGroup.class).invoke(null, inflater, new FrameLayout(inflater.getContext()));
        }
      } catch (InvocationTargetException e) {
        if (!needsScreen(e)) faults.add(type.getSimpleName() + ": " + rootCause(e));
      }
    }
    ((AppStartTest.App) RuntimeEnvironment.getApplication()).close();
    assertEquals(String.join("\n", faults), 0, faults.size());
  }

  /** A layout's named fragment is added to the activity's fragment host, which exists once the screen is created. */
  private static boolean needsScreen(Throwable e) {
    while (e.getCause() != null) e = e.getCause();
    for (StackTraceElement at : e.getStackTrace()) if (at.getClassName().startsWith("androidx.fragment.app.")) return true;
    return false;
  }

  private static String rootCause(Throwable e) {
    String where = e.getMessage();
    while (e.getCause() != null) e = e.getCause();
    return e + (where != null && where.startsWith("Binary XML") ? " (" + where.split(":")[0] + ")" : "");
  }
}
