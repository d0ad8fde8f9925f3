package com.application.zomato.app;

import android.content.Context;

import com.application.zomato.di.CommonModule;
import com.application.zomato.di.ConfigModule;
import com.application.zomato.di.DatabaseModule;
import com.application.zomato.di.NotificationsModule;
import com.application.zomato.di.RetrofitModule;
import com.application.zomato.di.VernacStringsModule;
import com.zomato.library.locations.address.di.AddressFormModule;

import java.util.Collections;
import java.util.Set;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The application-wide component: one instance per process, built by ZomatoApplicationBase from one
 * instance of each module. Singleton bindings are cached with DoubleCheck.
 */
public final class SingletonComponentImpl implements ApplicationInjector, SingletonComponent,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint, GeneratedComponent {

  public final AddressFormModule addressFormModule;

  public final ApplicationContextModule applicationContextModule;

  public final CommonModule commonModule;

  public final ConfigModule configModule;

  public final DatabaseModule databaseModule;

  public final NotificationsModule notificationsModule;

  public final RetrofitModule retrofitModule;

  public final VernacStringsModule vernacStringsModule;

  public final Provider<AppFeatureFlags> featureFlagsProvider;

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
    this.featureFlagsProvider = DoubleCheck.provider(
        (Provider<AppFeatureFlags>) () -> Preconditions.checkNotNullFromProvides(
            configModule.provideFeatureFlags(applicationContext())));
  }

  /** The application context, as ApplicationContextModule provides it. */
  public Context applicationContext() {
    return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
  }

  @Override
  public void inject(ZomatoApp application) {
    application.featureFlags = featureFlagsProvider.get();
  }

  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return Collections.emptySet();
  }
}
