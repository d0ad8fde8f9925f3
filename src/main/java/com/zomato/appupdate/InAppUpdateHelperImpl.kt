package com.zomato.appupdate

import androidx.lifecycle.MutableLiveData

/**
 * The in-app update check the drawer runs: Play's in-app update library is not served, so
 * a check never finds an update to install and no update is left in progress (the update prompt itself
 * is `AppUpdateDialogActivity`).
 */
object InAppUpdateHelperImpl {
    val updateInProgress = MutableLiveData<Boolean>()

    fun checkForUpdate() {
        updateInProgress.postValue(false)
    }
}
