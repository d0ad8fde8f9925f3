/*
 * Application base that owns the Hilt component manager and injects the app once at startup. The
 * manager gets a supplier that builds the singleton component from new module instances, with the
 * context module wrapping this application. onCreate casts the component to ApplicationInjector
 * and injects before calling the superclass, so injected fields are set once super.onCreate
 * returns in a subclass.
 */
package com.application.zomato.app;

import android.app.Application;

import com.application.zomato.di.CommonModule;
import com.application.zomato.di.ConfigModule;
import com.application.zomato.di.DatabaseModule;
import com.application.zomato.di.NotificationsModule;
import com.application.zomato.di.RetrofitModule;
import com.application.zomato.di.VernacStringsModule;
import com.zomato.library.locations.address.di.AddressFormModule;

public abstract class ZomatoApplicationBase extends Application
    implements dagger.hilt.internal.GeneratedComponentManager<Object> {

  /**
   * Keeps a repeated onCreate call from injecting a second time.
   */
  public boolean injected = false;

  public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager =
       new dagger.hilt.android.internal.managers.ApplicationComponentManager(
           new dagger.hilt.android.internal.managers.ComponentSupplier() {
       // Every call creates new module instances and a new SingletonComponentImpl.
       public final SingletonComponentImpl get() {
        dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule =
            new dagger.hilt.android.internal.modules.ApplicationContextModule(ZomatoApplicationBase.this);
        AddressFormModule addressFormModule = new AddressFormModule();
        CommonModule commonModule = new CommonModule();
        ConfigModule configModule = new ConfigModule();
        DatabaseModule databaseModule = new DatabaseModule();
        NotificationsModule notificationsModule = new NotificationsModule();
        RetrofitModule retrofitModule = new RetrofitModule();
        VernacStringsModule vernacStringsModule = new VernacStringsModule();
        return new SingletonComponentImpl(addressFormModule, applicationContextModule, commonModule, configModule,
            databaseModule, notificationsModule, retrofitModule, vernacStringsModule);
        }
      });

  @Override
  public final Object generatedComponent() {
    // Delegates to the manager, which obtains the component through the supplier above.
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    // Injection happens before super.onCreate, so it precedes the base Application startup.
    if (!injected) {
      injected = true;
      ((ApplicationInjector) generatedComponent()).inject((ZomatoApp) this);
    }
    super.onCreate();
  }
}
