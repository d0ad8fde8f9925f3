package com.application.zomato.app

import android.content.pm.ApplicationInfo

/**
 * App-wide helpers that read the running application.
 */
object CommonLib {

    /** True when the installed application is debuggable. */
    @JvmStatic
    fun isDebugBuild(): Boolean =
        (ZomatoApp.getInstance().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
}
