/*
 * Assembles the component of one fragment from the three parent components fixed at construction,
 * plus the fragment set through fragment(). build() must come after fragment(), or Preconditions
 * throws IllegalStateException naming Fragment.
 */
package com.application.zomato.app;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.Preconditions;

/**
 * Builds, under an activity component, the component of one of its fragments.
 */
public final class ActivityScopedComponentBuilder implements FragmentComponentBuilder {

  public final SingletonComponentImpl singletonComponent;

  public final ActivityRetainedComponentImpl activityRetainedComponent;

  public final ActivityComponentImpl activityComponent;

  private Fragment fragment;

  public ActivityScopedComponentBuilder(SingletonComponentImpl singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
    this.activityComponent = activityComponent;
  }

  @Override
  public ActivityScopedComponentBuilder fragment(Fragment fragment) {
    // A null fragment throws NullPointerException here, before build() is reached.
    this.fragment = Preconditions.checkNotNull(fragment);
    return this;
  }

  @Override
  public FragmentComponentImpl build() {
    Preconditions.checkBuilderRequirement(fragment, Fragment.class);
    // Of the three parents, the fragment component gets only the activity component.
    return new FragmentComponentImpl(activityComponent);
  }

  /** The component of one fragment; the app injects no fragment members through it. */
  public static final class FragmentComponentImpl implements FragmentComponent, GeneratedComponent {
    /**
     * The parent this fragment's component was built under; each build() call makes a new
     * FragmentComponentImpl.
     */
    public final ActivityComponentImpl activityComponent;

    FragmentComponentImpl(ActivityComponentImpl activityComponent) {
      this.activityComponent = activityComponent;
    }
  }
}
