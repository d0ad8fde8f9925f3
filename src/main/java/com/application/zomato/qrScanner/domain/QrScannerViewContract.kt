/*
 * Lists what a QR scanner screen exposes to its collaborators: control of the scanner, flash and
 * loader, error and message display, overlay state and dismissal, back handling, LiveData streams
 * for the result, page data and toolbar title, and a one-shot navigation event.
 */
package com.application.zomato.qrScanner.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleLiveEvent

interface QrScannerViewContract {

    fun isFlashOn(): Boolean
    fun setScannerEnabled(flag: Boolean)
    fun showError(title: String)
    fun setLoading(flag: Boolean)
    fun hideLoader()
    val resultLD: MediatorLiveData<*>
    val pageDataLD: MediatorLiveData<*>
    val overlayData: LiveData<NitroOverlayData>
    fun dismissOverlay()
    fun onBackPressed()
    fun showMessage(kind: String, visibility: Boolean)
    val navigationEvent: SingleLiveEvent<Void>
    val toolbarTitleLD: MutableLiveData<*>
}
