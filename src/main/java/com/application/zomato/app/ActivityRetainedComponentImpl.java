/*
 * Sits between the singleton component and each activity's component: it keeps the retained
 * lifecycle and hands out activity builders that carry both parents down. It is built through
 * Builder, which needs the saved-state holder, and each activity component through
 * ActivityBuilder, which needs the activity; building before that value is given throws
 * IllegalStateException from Preconditions.
 */
package com.application.zomato.app;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The component that lives as long as an activity's view model store, across configuration
 * changes; it builds the component of each activity instance. Its lifecycle is cleared by Hilt when
 * the activity finishes for good.
 */
public final class ActivityRetainedComponentImpl implements ActivityRetainedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {

  public final SingletonComponentImpl singletonComponent;

  /**
   * This same object under a field name, handed as the retained parent to every ActivityBuilder.
   */
  public final ActivityRetainedComponentImpl component = this;

  public final Provider<ActivityRetainedLifecycle> activityRetainedLifecycleProvider;

  public ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponent,
      SavedStateHandleHolder savedStateHandleHolder) {
    this.singletonComponent = singletonComponent;
    // DoubleCheck memoizes the factory: the first get() creates the lifecycle, and every later
    // get() on this component returns that same object, so clearing it clears the one all callers
    // share.
    this.activityRetainedLifecycleProvider = DoubleCheck.provider(
        (Provider<ActivityRetainedLifecycle>)
            ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory::provideActivityRetainedLifecycle);
  }

  @Override
  public ActivityComponentBuilder activityComponentBuilder() {
    // A fresh builder per call: after a rotation the new activity instance gets a new activity
    // component, while this retained component and its lifecycle stay the same.
    return new ActivityBuilder(singletonComponent, component);
  }

  @Override
  public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return activityRetainedLifecycleProvider.get();
  }

  /** Builds the retained component; Hilt gives it the activity's saved-state holder first. */
  public static final class Builder implements ActivityRetainedComponentBuilder {
    private final SingletonComponentImpl singletonComponent;

    private SavedStateHandleHolder savedStateHandleHolder;

    public Builder(SingletonComponentImpl singletonComponent) {
      this.singletonComponent = singletonComponent;
    }

    @Override
    public Builder savedStateHandleHolder(SavedStateHandleHolder holder) {
      // Preconditions.checkNotNull throws NullPointerException on null, so a null holder fails
      // here rather than at build().
      this.savedStateHandleHolder = Preconditions.checkNotNull(holder);
      return this;
    }

    @Override
    public ActivityRetainedComponentImpl build() {
      // Throws IllegalStateException naming SavedStateHandleHolder when savedStateHandleHolder()
      // was never called.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedComponentImpl(singletonComponent, savedStateHandleHolder);
    }
  }

  /** Builds the component of one activity instance. */
  public static final class ActivityBuilder implements ActivityComponentBuilder {
    private final SingletonComponentImpl singletonComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    private Activity activity;

    public ActivityBuilder(SingletonComponentImpl singletonComponent,
        ActivityRetainedComponentImpl activityRetainedComponent) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ActivityBuilder activity(Activity activity) {
      // A null activity fails here with NullPointerException.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponentImpl build() {
      // Fails with IllegalStateException naming Activity unless activity() ran first.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // The new component gets both parents: the singleton component and this retained component.
      return new ActivityComponentImpl(singletonComponent, activityRetainedComponent);
    }
  }
}
