package app.di;

import caching.SingleProvider;
import provider.InstanceProvider;

/**
 * Component that sits between the app component and per-activity components.
 */
public final class ServiceComponent implements retained.RetainedComponentMarker, component.ActivityComponentSource, component.RetainedLifecycleSource, scope.ModuleScope {
   public final ServiceComponent self = this;
   public final AppComponent coreComponent;
   public final InstanceProvider provider;

   public ServiceComponent(AppComponent coreComponent) {
      this.coreComponent = coreComponent;
      // SingleProvider.of wraps the provider so the holder is created once and then reused.
      provider = SingleProvider.of(new ServiceProvider());
   }
}
