/*
 * Activity-level Hilt component. It holds the singleton and activity-retained components, fills
 * fields of specific activities from singleton providers, and supplies the view-model factory map
 * and the fragment component builder. The constructor stores both parents before initialize, which
 * builds a cached provider for the address form view-model factory. Each create call on that
 * factory builds a new data fetcher and repo from the API service and location utilities held by
 * the singleton component.
 */
package com.application.zomato.app;

import android.content.Context;

import com.application.zomato.language.sideProfile.ChooseLanguageActivity;
import com.google.common.collect.ImmutableSet;
import com.zomato.android.locationkit.utils.LocationKitUtils;
import com.zomato.appupdate.activities.AppUpdateDialogActivity;
import com.zomato.library.locations.address.activity.AddressFormActivity;
import com.zomato.library.locations.address.init.AddressFormInitModel;
import com.zomato.library.locations.address.network.AddressFormApiService;
import com.zomato.library.locations.address.network.AddressFormDataFetcherImpl;
import com.zomato.library.locations.address.repo.AddressFormRepo;
import com.zomato.library.locations.address.viewmodel.AddressFormViewModel;

public final class ActivityComponentImpl extends ZomatoApp_HiltComponents$ActivityC {

  /**
   * Self reference handed to child providers and builders.
   */
  public final ActivityComponentImpl component = this;

  public final SingletonComponentImpl singletonComponent;

  public final ActivityRetainedComponentImpl activityRetainedComponent;

  public javax.inject.Provider<AddressFormViewModel.Factory> addressFormViewModelProvider;

  public ActivityComponentImpl(SingletonComponentImpl singletonComponentParam,
      ActivityRetainedComponentImpl activityRetainedComponentParam) {
    this.singletonComponent = singletonComponentParam;
    this.activityRetainedComponent = activityRetainedComponentParam;


    // Must run after both parent fields are set, because the provider it builds captures
    // singletonComponent.
    initialize();

  }

  @SuppressWarnings("unchecked")
  private void initialize() {
    AddressFormViewModelProvider provider = new AddressFormViewModelProvider<>(singletonComponent, component);
    javax.inject.Provider rawProvider = provider;
    // Wrap in a caching provider unless it already caches
    this.addressFormViewModelProvider = dagger.internal.DoubleCheck.provider(rawProvider);
  }

  /**
   * Nothing to inject for this activity.
   */
  @Override
  public final void injectActivity() {
  }

  /**
   * Nothing to inject for this activity.
   */
  @Override
  public final void injectProfileActivity() {
  }

  @Override
  public final void injectAppUpdateDialogActivity(AppUpdateDialogActivity appUpdateDialogActivity) {
    // Fills the activity's repo field from the singleton component's provider.
    appUpdateDialogActivity.repo = singletonComponent.appUpdateRepoProvider.get();
  }

  @Override
  public final void injectChooseLanguageActivity(ChooseLanguageActivity chooseLanguageActivity) {
    SingletonComponentImpl singleton = singletonComponent;
    // Both fields come from the singleton component's providers.
    chooseLanguageActivity.viewModelProvider = singleton.viewModelProviderProvider.get();
    chooseLanguageActivity.permissionRequester = singleton.permissionRequesterProvider.get();
  }

  @Override
  public final void injectAddressFormActivity(AddressFormActivity addressFormActivity) {
    // DoubleCheck caching means every activity injected through this component instance gets the
    // same factory.
    addressFormActivity.viewModelFactory = addressFormViewModelProvider.get();
  }

  @Override
  public final dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Only AccountSettingsViewModel and SettingsViewModel are listed, each keyed to true, and each
    // call builds a new ViewModelComponentBuilder from the parent components.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
        dagger.internal.LazyClassKeyMap.of(com.google.common.collect.Maps.asMap(ImmutableSet.<String>of("com.zomato.profile.account_settings.AccountSettingsViewModel",
        "com.zomato.profile.settings.SettingsViewModel"), key -> true)), new ViewModelComponentBuilder(singletonComponent, activityRetainedComponent));
  }

  @Override
  public final ActivityScopedComponentBuilder fragmentComponentBuilder() {
    // A new builder on each call, carrying all three components.
    return new ActivityScopedComponentBuilder(singletonComponent, activityRetainedComponent, component);
  }

  /**
   * Each get returns a new factory object; reuse comes only from the DoubleCheck wrap in
   * initialize.
   */
  public static final class AddressFormViewModelProvider<T> implements javax.inject.Provider<T> {
    public final SingletonComponentImpl singletonComponent;

    public final ActivityComponentImpl activityComponent;

    public AddressFormViewModelProvider(SingletonComponentImpl singletonComponent,
        ActivityComponentImpl activityComponent) {
      this.singletonComponent = singletonComponent;
      this.activityComponent = activityComponent;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      return (T) new AddressFormViewModel.Factory() {
          @Override
          public final AddressFormViewModel create(AddressFormInitModel model) {
              // The application context is fetched and null-checked at create time, not when the
              // factory is built.
              Context provideContext = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule);
              dagger.internal.Preconditions.checkNotNullFromProvides(provideContext);
              SingletonComponentImpl activitySingletonComponent = activityComponent.singletonComponent;
              // Read through the activity component's singleton reference, which initialize sets
              // to the same object as this provider's singletonComponent.
              AddressFormApiService apiService = activitySingletonComponent.addressFormApiServiceProvider.get();
              LocationKitUtils locationKitUtils = activitySingletonComponent.locationKitUtilsProvider.get();
              // A new fetcher and repo are built on every create call; only the API service and
              // location utilities come from providers.
              AddressFormDataFetcherImpl addressFormDataFetcherImpl = new AddressFormDataFetcherImpl(apiService, locationKitUtils);
              AddressFormRepo addressFormRepo = new AddressFormRepo(addressFormDataFetcherImpl);
              return new AddressFormViewModel(provideContext, addressFormRepo, model);
          }
      };

    }
  }
}
