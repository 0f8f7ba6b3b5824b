/*
 * Provider whose get() returns a new RetainedLifecycleImpl on every call, never a shared instance.
 */
package app.di;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import javax.inject.Provider;

public final class ServiceProvider implements Provider {
   @Override
   public final Object get() {
      return new RetainedLifecycleImpl();
   }
}
