package app.di;

import lifecycle.RetainedLifecycleHolder;
import provider.InstanceProvider;

/**
 * Creates a new holder on every get call.
 */
public final class ServiceProvider implements InstanceProvider {
   @Override
   public final Object get() {
      return new RetainedLifecycleHolder();
   }
}
