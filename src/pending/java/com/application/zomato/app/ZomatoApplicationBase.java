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
    implements dagger.hilt.internal.b_2 {

  /**
   * Guards against injecting twice if onCreate runs again.
   */
  public boolean injected = false;

  public final dagger.hilt.android.internal.managers.d_2 componentManager =
       new dagger.hilt.android.internal.managers.d_2(
           new dagger.hilt.android.internal.managers.e_2() {
       // Builds the single application component from one fresh instance of each module.
       public final SingletonComponentImpl a() {
        dagger.hilt.android.internal.modules.a_2 applicationContextModule =
            new dagger.hilt.android.internal.modules.a_2(ZomatoApplicationBase.this);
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
  public final Object oe() {
    return componentManager.oe();
  }

  @Override
  public void onCreate() {
    if (!injected) {
      injected = true;
      ((ApplicationInjector) oe()).inject((ZomatoApp) this);
    }
    super.onCreate();
  }
}
