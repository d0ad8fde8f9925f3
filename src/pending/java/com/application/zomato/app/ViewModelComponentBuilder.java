package com.application.zomato.app;

import androidx.lifecycle.SavedStateHandle;

public final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.a_2 {

  public final SingletonComponentImpl singletonComponent;

  public final ActivityRetainedComponentImpl activityRetainedComponent;

  public SavedStateHandle savedStateHandle;

  public dagger.hilt.android.c_2 activityModule;

  public ViewModelComponentBuilder(SingletonComponentImpl singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  @Override
  public final ViewModelComponentBuilder a(SavedStateHandle handle) {
    // Null-checks the handle so a null one fails here rather than later in b.
    handle.getClass();
    this.savedStateHandle = handle;
    return this;
  }

  public final ViewModelComponentImpl b() {
    // Both values must be set before build, or these checks fail.
    androidx.compose.foundation.text.o.f(SavedStateHandle.class, savedStateHandle);
    androidx.compose.foundation.text.o.f(dagger.hilt.android.c_2.class, activityModule);
    return new ViewModelComponentImpl(singletonComponent, activityRetainedComponent);
  }
}
