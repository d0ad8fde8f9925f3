package com.application.zomato.app;

import com.application.zomato.appblocker.AppBlockerRepo;
import com.application.zomato.language.LanguageBottomSheet;

/**
 * Lists the application injector and the entry points that are resolved from the application-wide
 * component.
 */
public abstract class ZomatoApp_HiltComponents$SingletonC implements ApplicationInjector,
    AppBlockerRepo.AppBlockerEntryPoint, LanguageBottomSheet.LanguageEntryPoint, com.zomato.appupdate.di.AppUpdateEntryPoint,
    dagger.hilt.android.flags.a_2.a_3, dagger.hilt.android.internal.managers.c_2.a_2,
    dagger.hilt.internal.a_2 {
}
