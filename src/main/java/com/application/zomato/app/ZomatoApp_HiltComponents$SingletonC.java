/*
 * Lists the interfaces the singleton component exposes. These include ApplicationInjector, which
 * ZomatoApplicationBase relies on when it casts the component to inject the app.
 */
package com.application.zomato.app;

import com.application.zomato.appblocker.AppBlockerRepo;
import com.application.zomato.language.LanguageBottomSheet;

public abstract class ZomatoApp_HiltComponents$SingletonC implements ApplicationInjector,
    AppBlockerRepo.AppBlockerEntryPoint, LanguageBottomSheet.LanguageEntryPoint, com.zomato.appupdate.di.AppUpdateEntryPoint,
    dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    dagger.hilt.internal.GeneratedComponent {
}
