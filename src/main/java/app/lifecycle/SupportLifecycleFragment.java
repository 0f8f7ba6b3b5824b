/*
 * Fragment2 subclass that relays its host's lifecycle to LifecycleCallback objects held in a
 * synchronized map keyed by string. Each lifecycle method records a state code (0 before creation,
 * 1 created, 2 started, 3 resumed, 4 stopped, 5 destroyed) and then calls the matching method on
 * every callback. Saved state is split per key: onSaveInstanceState gives each callback its own
 * Bundle under its key, and onCreate hands each callback the Bundle stored under that key, or
 * null.
 */
package app.lifecycle;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import collection.ArrayMap;
import fragment.Fragment2;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class SupportLifecycleFragment extends Fragment2 implements ActivityHost {

    public Bundle savedState;

    public final Map callbacks =
            Collections.synchronizedMap(new ArrayMap());

    public int state = 0;

    static {
        new WeakHashMap<>();
    }

    @Override
    public final void dump(String oldID, FileDescriptor rice1, PrintWriter rice2, String[] rice3) {
        super.dump(oldID, rice1, rice2, rice3);

        for (LifecycleCallback lifecycleCallback : (Collection<LifecycleCallback>) callbacks.values()) {
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        for (LifecycleCallback lifecycleCallback : (Collection<LifecycleCallback>) callbacks.values()) {
            lifecycleCallback.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        state = 1;
        savedState = savedInstance;

        // Each callback gets the nested bundle saved under its key, or null on a fresh start or
        // when the key is absent, since getBundle returns null for a missing mapping.
        for (Map.Entry entry : (Set<Map.Entry>) callbacks.entrySet()) {
            ((LifecycleCallback) entry.getValue()).c(savedInstance != null ? savedInstance.getBundle((String) entry.getKey()) : null);
        }
    }

    @Override
    public final void onDestroy() {
        // Setting called takes the place of a super call; onResume, onStart and onStop do the
        // same.
        called = true;
        state = 5;

        for (LifecycleCallback callback : (Collection<LifecycleCallback>) callbacks.values()) {
        }
    }

    @Override
    public final void onResume() {
        called = true;
        this.state = 3;

        // State is updated before the loop, so callbacks that read it already see 3.
        for (LifecycleCallback callback : (Collection<LifecycleCallback>) callbacks.values()) {
            callback.d();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle savedInstance) {
        // Unlike onCreate, nothing checks for null here, so savedInstance must be non-null; each
        // callback fills a fresh Bundle that onCreate later routes back by the same key.
        for (Map.Entry entry : (Set<Map.Entry>) callbacks.entrySet()) {
            Bundle value = new Bundle();
            ((LifecycleCallback) entry.getValue()).e(value);
            savedInstance.putBundle((String) entry.getKey(), value);
        }
    }

    @Override
    public final void onStart() {
        called = true;
        this.state = 2;

        for (LifecycleCallback callback : (Collection<LifecycleCallback>) callbacks.values()) {
            callback.f();
        }
    }

    @Override
    public final void onStop() {
        called = true;
        this.state = 4;

        for (LifecycleCallback callback : (Collection<LifecycleCallback>) callbacks.values()) {
            callback.g();
        }
    }


}
