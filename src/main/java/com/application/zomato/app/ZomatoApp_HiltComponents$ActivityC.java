/*
 * Ties the activity component to every injector and Hilt entry-point interface it must serve, so
 * ActivityComponentImpl must implement all of their methods and can be cast to any of them.
 */
package com.application.zomato.app;

public abstract class ZomatoApp_HiltComponents$ActivityC implements com.application.zomato.activities.ActivityInjector,
    com.application.zomato.language.sideProfile.ChooseLanguageActivityInjector,
    com.zomato.appupdate.activities.AppUpdateDialogActivityInjector,
    com.zomato.library.locations.address.activity.AddressFormActivityInjector, com.zomato.profile.ProfileActivityInjector,
    dagger.hilt.android.components.ActivityComponent,
    dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
    dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    dagger.hilt.internal.GeneratedComponent {
}
