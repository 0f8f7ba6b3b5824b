package app.lifecycle;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import collection.ArrayMap;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Fragment that forwards the lifecycle of its activity to the {@link LifecycleCallback} objects
 * associated with it.
 */
public final class LifecycleFragment extends Fragment implements ActivityHost {

  /** Map of the {@link LifecycleCallback} instances associated with this fragment. */
  public final Map callbacks =
      Collections.synchronizedMap(new ArrayMap());
  /**
   * Implementation specific state of the fragment: 0 not created, 1 created, 2 started,
   * 3 resumed, 4 stopped, 5 destroyed.
   */
  public int state = 0;
  /**
   * Last bundle handed to onCreate; it may be null.
   */
  public Bundle savedState;

  static {
    // The new map is not stored, so this block has no lasting effect.
    new WeakHashMap<>();
  }

  /**
   * Dumps the fragment state. {@inheritDoc}
   */
  @Override
  public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] argv) {
    super.dump(prefix, fd, writer, argv);
    // Walks every callback but does nothing with them, so no callback state is dumped.
    for (LifecycleCallback lifecycleCallback : (Collection<LifecycleCallback>) callbacks.values()) {
    }
  }

  /**
   * Forward activity results to the {@link LifecycleCallback} objects associated with the fragment.
   * {@inheritDoc}
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    for (LifecycleCallback lifecycleCallback : (Collection<LifecycleCallback>) callbacks.values()) {
      lifecycleCallback.onActivityResult(requestCode, resultCode, data);
    }
  }

  /**
   * Pass the saved state to the {@link LifecycleCallback} objects associated with the fragment.
   * {@inheritDoc}
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // State moves to 1 before the callbacks run, so they see the fragment as created.
    this.state = 1;
    this.savedState = savedInstanceState;
    // Each callback receives the sub-bundle saved under its own key, or null on a fresh start.
    for (Map.Entry entry : (Set<Map.Entry>) callbacks.entrySet()) {
      ((LifecycleCallback) entry.getValue())
              .c(
                      savedInstanceState != null
                              ? savedInstanceState.getBundle((String) entry.getKey())
                              : null);
    }
  }

  /**
   * Marks the fragment as destroyed. {@inheritDoc}
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    // Callbacks are not told about destruction; only the state changes to 5.
    this.state = 5;
    for (LifecycleCallback callback : (Collection<LifecycleCallback>) callbacks.values()) {
    }
  }

  /**
   * Refer to the {@link LifecycleCallback} objects associated with the fragment for the resume.
   * {@inheritDoc}
   */
  @Override
  public void onResume() {
    super.onResume();
    this.state = 3;
    for (LifecycleCallback callback : (Collection<LifecycleCallback>) callbacks.values()) {
      callback.d();
    }
  }

  /**
   * Save the state of the {@link LifecycleCallback} objects associated with the fragment. {@inheritDoc}
   */
  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Each callback saves into its own bundle stored under its map key, which onCreate reads back.
    if (outState != null) {
      for (Map.Entry entry : (Set<Map.Entry>) callbacks.entrySet()) {
        Bundle bundle = new Bundle();
        ((LifecycleCallback) entry.getValue()).e(bundle);
        outState.putBundle((String) entry.getKey(), bundle);
      }
    }
  }

  /**
   * Refer to the {@link LifecycleCallback} objects associated with the fragment for the start.
   * {@inheritDoc}
   */
  @Override
  public void onStart() {
    super.onStart();
    // The state is updated before the callbacks run, so any callback that checks it sees the
    // fragment as started.
    state = 2;
    for (LifecycleCallback callback : (Collection<LifecycleCallback>) callbacks.values()) {
      callback.f();
    }
  }

  /**
   * Refer to the {@link LifecycleCallback} objects associated with the fragment of the stop.
   * {@inheritDoc}
   */
  @Override
  public void onStop() {
    super.onStop();
    state = 4;
    for (LifecycleCallback callback : (Collection<LifecycleCallback>) callbacks.values()) {
      callback.g();
    }
  }

  @Override
  public Activity getHostActivity() {
    return getActivity();
  }

}
