/*
 * Holds whether READ_CONTACTS is granted to the app, checked against the application context.
 */
package com.application.zomato.user.contactPermissions.view

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.commons.helpers.ResourceUtils

/** Whether the app may read the contacts ([permissionGranted]), read again on [refreshPermissionState]. */
class ContactPermissionsViewModel : ViewModel() {

    /**
     * Null until refreshPermissionState first runs.
     */
    val permissionGranted = MutableLiveData<Boolean>()

    fun refreshPermissionState() {
        // Setting value, not postValue, means this must run on the main thread, as it does from
        // onResume.
        permissionGranted.value = ContextCompat.checkSelfPermission(
            ResourceUtils.appContext, Manifest.permission.READ_CONTACTS
        ) == PackageManager.PERMISSION_GRANTED
    }
}
