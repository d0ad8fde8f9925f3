/*
 * Wires the app-wide dependencies: the constructor keeps each module and builds one provider per
 * binding, and inject hands the application its feature flags from one of those providers. Feature
 * flags and the view model factory are made once and then reused; the address form service and
 * location utilities are asked of AddressFormModule on every get; the update helper and permission
 * checks are fixed objects. Both cached providers read the application context through
 * applicationContext, so that module must be in place before either is first asked.
 */
package com.application.zomato.app;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.application.zomato.di.CommonModule;
import com.application.zomato.di.ConfigModule;
import com.application.zomato.di.DatabaseModule;
import com.application.zomato.di.NotificationsModule;
import com.application.zomato.di.RetrofitModule;
import com.application.zomato.di.VernacStringsModule;
import com.zomato.android.locationkit.utils.LocationKitUtils;
import com.zomato.android.zcommons.permissions.PermissionChecks;
import com.zomato.appupdate.InAppUpdateHelperImpl;
import com.zomato.library.locations.address.di.AddressFormModule;
import com.zomato.library.locations.address.network.AddressFormApiService;

import java.util.Collections;
import java.util.Set;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The application-wide component: one instance per process, built by ZomatoApplicationBase from one
 * instance of each module. Singleton bindings are cached with DoubleCheck. Hilt's activity
 * component manager asks it for the retained component's builder, under which each activity's
 * ActivityComponentImpl is built.
 */
public final class SingletonComponentImpl extends ZomatoApp_HiltComponents$SingletonC
    implements SingletonComponent {

  /**
   * The modules passed to the constructor, kept as given; of these, the providers below call only
   * ConfigModule, AddressFormModule and the application context module.
   */
  public final AddressFormModule addressFormModule;

  public final ApplicationContextModule applicationContextModule;

  public final CommonModule commonModule;

  public final ConfigModule configModule;

  public final DatabaseModule databaseModule;

  public final NotificationsModule notificationsModule;

  public final RetrofitModule retrofitModule;

  public final VernacStringsModule vernacStringsModule;

  /**
   * Made on the first get from ConfigModule with the application context, then reused, so
   * ZomatoApp.featureFlags and any later get are one and the same instance.
   */
  public final Provider<AppFeatureFlags> featureFlagsProvider;

  /**
   * Not cached: every get asks AddressFormModule for a new service, and a null from the module
   * throws instead of being handed on.
   */
  public final Provider<AddressFormApiService> addressFormApiServiceProvider;

  /**
   * Also not cached and null-checked like the service provider above.
   */
  public final Provider<LocationKitUtils> locationKitUtilsProvider;

  /** The update check the update prompt belongs to. */
  public final Provider<InAppUpdateHelperImpl> appUpdateRepoProvider;

  /** The app-wide view model factory. */
  public final Provider<ViewModelProvider.Factory> viewModelProviderProvider;

  /** The checks that ask the user for a permission. */
  public final Provider<PermissionChecks> permissionRequesterProvider;

  /**
   * Only stores modules and builds providers; no binding is created until its provider's get is
   * first called.
   */
  public SingletonComponentImpl(AddressFormModule addressFormModule,
      ApplicationContextModule applicationContextModule, CommonModule commonModule,
      ConfigModule configModule, DatabaseModule databaseModule,
      NotificationsModule notificationsModule, RetrofitModule retrofitModule,
      VernacStringsModule vernacStringsModule) {
    this.addressFormModule = addressFormModule;
    this.applicationContextModule = applicationContextModule;
    this.commonModule = commonModule;
    this.configModule = configModule;
    this.databaseModule = databaseModule;
    this.notificationsModule = notificationsModule;
    this.retrofitModule = retrofitModule;
    this.vernacStringsModule = vernacStringsModule;
    // DoubleCheck runs the lambda once on the first get and returns that value on every later get,
    // from any thread.
    this.featureFlagsProvider = DoubleCheck.provider(
        (Provider<AppFeatureFlags>) () -> Preconditions.checkNotNullFromProvides(
            configModule.provideFeatureFlags(applicationContext())));
    this.addressFormApiServiceProvider = () -> Preconditions.checkNotNullFromProvides(
        addressFormModule.provideAddressFormApiService());
    this.locationKitUtilsProvider = () -> Preconditions.checkNotNullFromProvides(
        addressFormModule.provideLocationKitUtils());
    // Always the same object, so it needs no caching.
    this.appUpdateRepoProvider = () -> InAppUpdateHelperImpl.INSTANCE;
    // The cast needs the module's context to be an Application; otherwise the first get throws.
    this.viewModelProviderProvider = DoubleCheck.provider(
        (Provider<ViewModelProvider.Factory>) () -> ViewModelProvider.AndroidViewModelFactory.getInstance(
            (Application) applicationContext()));
    this.permissionRequesterProvider = () -> PermissionChecks.INSTANCE;
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Each call returns a new builder bound to this component, so every retained component built
    // from it shares these singletons.
    return new ActivityRetainedComponentImpl.Builder(this);
  }

  /** The application context, as ApplicationContextModule provides it. */
  public Context applicationContext() {
    return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
  }

  @Override
  public void inject(ZomatoApp application) {
    // ZomatoApp.onCreate reads featureFlags right after super.onCreate, so this must have run by
    // then.
    application.featureFlags = featureFlagsProvider.get();
  }

  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    // Empty: no value is bound for this Hilt option, so Hilt keeps its default behaviour.
    return Collections.emptySet();
  }
}
