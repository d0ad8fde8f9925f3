package com.application.zomato.app;

import androidx.lifecycle.ViewModel;

import java.util.Collections;
import java.util.Map;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import javax.inject.Provider;

/**
 * The component of one Hilt view model, built by ViewModelComponentBuilder when an activity asks
 * its default factory for a view model whose class is among the activity's view model keys. The app
 * binds no view model class in it, so both maps are empty.
 */
public final class ViewModelComponentImpl implements ViewModelComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {

  public final SingletonComponentImpl singletonComponent;

  public final ActivityRetainedComponentImpl activityRetainedComponent;

  public ViewModelComponentImpl(SingletonComponentImpl singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  @Override
  public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
    return Collections.emptyMap();
  }

  @Override
  public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
    return Collections.emptyMap();
  }
}
