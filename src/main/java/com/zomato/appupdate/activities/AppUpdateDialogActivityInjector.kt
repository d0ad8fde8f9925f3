package com.zomato.appupdate.activities

/** Activity-component injector of the in-app update dialog. */
interface AppUpdateDialogActivityInjector {
    fun injectAppUpdateDialogActivity(appUpdateDialogActivity: AppUpdateDialogActivity)
}
