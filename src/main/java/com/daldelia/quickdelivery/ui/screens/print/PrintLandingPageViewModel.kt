package com.daldelia.quickdelivery.ui.screens.print

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The print landing page's picked file, its extension ([fileType]) and Uri ([fileUriObserver]). */
class PrintLandingPageViewModel : ViewModel() {
    val fileType = MutableLiveData<String?>()
    val fileUriObserver = MutableLiveData<Uri>()

    fun setFileType(type: String?) {
        fileType.value = type
    }
}
