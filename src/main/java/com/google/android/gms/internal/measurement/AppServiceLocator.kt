package com.google.android.gms.internal.measurement

import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.init.providers.AtomicInitProvider

/** The app services the ui kit's callers look up; null until the app has initialised the ui library. */
object AppServiceLocator {
    @JvmStatic
    val uiKitProvider: AtomicInitProvider?
        get() = AtomicLibInit.initProvider
}
