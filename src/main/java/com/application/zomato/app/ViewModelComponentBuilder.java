/*
 * Builder for the view-model component. Callers set the saved state handle and the view-model
 * lifecycle, then call build, which checks that both were set and creates a ViewModelComponentImpl
 * from the singleton and activity-retained components.
 */
package com.application.zomato.app;

import androidx.lifecycle.SavedStateHandle;

public final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {

  public final SingletonComponentImpl singletonComponent;

  public final ActivityRetainedComponentImpl activityRetainedComponent;

  public SavedStateHandle savedStateHandle;

  public dagger.hilt.android.ViewModelLifecycle activityModule;

  public ViewModelComponentBuilder(SingletonComponentImpl singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  @Override
  public final ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
    // Null-checks the handle so a null one fails here rather than later in build.
    handle.getClass();
    this.savedStateHandle = handle;
    return this;
  }

  @Override
  public final ViewModelComponentBuilder viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle lifecycle) {
    // Not null-checked here; a null lifecycle is caught in build.
    this.activityModule = lifecycle;
    return this;
  }

  @Override
  public final ViewModelComponentImpl build() {
    // build throws if either setter was skipped.
    dagger.internal.Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
    dagger.internal.Preconditions.checkBuilderRequirement(activityModule, dagger.hilt.android.ViewModelLifecycle.class);
    return new ViewModelComponentImpl(singletonComponent, activityRetainedComponent);
  }
}
