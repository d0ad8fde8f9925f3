/*
 * Declares what a login-consent screen exposes: LiveData for loading, error, title, footer, page
 * content and button. It also covers overlay visibility, overlay data and enabling the button.
 */
package com.application.zomato.loginConsent

import androidx.lifecycle.MutableLiveData

import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.button.ButtonData

interface LoginConsentView {
    fun getLoadingLiveData(): MutableLiveData<Boolean>
    fun getErrorLiveData(): MutableLiveData<*>
    fun getTitleLiveData(): MutableLiveData<*>
    fun getFooterLiveData(): MutableLiveData<*>
    fun getConsentLiveData(): MutableLiveData<LoginConsentPageData>
    fun getButtonLiveData(): MutableLiveData<ButtonData>
    fun setOverlayVisible(visible: Boolean)
    fun getOverlayData(): NitroOverlayData
    fun setButtonEnabled(enabled: Boolean)
}
