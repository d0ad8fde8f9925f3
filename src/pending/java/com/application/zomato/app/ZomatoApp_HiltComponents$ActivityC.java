package com.application.zomato.app;

/**
 * Lists every activity injector and entry point that the activity-level component must provide.
 */
public abstract class ZomatoApp_HiltComponents$ActivityC implements com.application.zomato.activities.ActivityInjector,
    com.application.zomato.language.sideProfile.ChooseLanguageActivityInjector,
    com.zomato.appupdate.activities.AppUpdateDialogActivityInjector,
    com.zomato.library.locations.address.activity.AddressFormActivityInjector, com.zomato.profile.ProfileActivityInjector,
    dagger.hilt.android.internal.lifecycle.a_2.a_3, dagger.hilt.android.internal.managers.f_2.a_2,
    dagger.hilt.internal.a_2 {
}
