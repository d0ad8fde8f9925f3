package com.zomato.chatsdk.init

import android.app.Application
import android.content.Context
import com.zomato.commons.helpers.ResourceUtils

/** The chat SDK's access to the running application. */
object ChatSdk {

    @JvmStatic
    fun getApplication(): Application = ResourceUtils.appContext

    @JvmStatic
    fun getContext(): Context = getApplication()

    @JvmStatic
    fun getAppContext(): Context = getApplication()
}
