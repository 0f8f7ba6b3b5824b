package viewmodel;

import androidx.lifecycle.SavedStateHandle;

import app.di.ComponentFactory;
import app.di.ServiceComponent;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.internal.Preconditions;
import di.AppComponent;

/**
 * Builder of the view-model component: the activity component hands it both parent components,
 * Hilt's view-model factory the saved state of the view model being made.
 */
public final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
   public AppComponent appComponent;
   public ServiceComponent serviceComponent;
   public SavedStateHandle savedStateHandle;
   public ViewModelLifecycle viewModelLifecycle;

   @Override
   public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
   }

   @Override
   public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(lifecycle);
      return this;
   }

   @Override
   public ViewModelComponent build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ComponentFactory(appComponent, serviceComponent, savedStateHandle);
   }
}
