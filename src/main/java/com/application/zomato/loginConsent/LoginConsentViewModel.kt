package com.application.zomato.loginConsent

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * State of the "Login with Zomato" consent page: the overlay (consentLiveData), the rows, the
 * grant button (buttonLiveData), the decline button (loadingLiveData, shown while the page is
 * asked for), the error label and the footer.
 */
abstract class LoginConsentViewModel : ViewModel() {
    val consentLiveData = MutableLiveData<LoginConsentPageData>()
    val titleLiveData = MutableLiveData<List<UniversalRvData>>()
    val buttonLiveData = MutableLiveData<ButtonData>()
    val loadingLiveData = MutableLiveData<ButtonData>()
    val errorLiveData = MutableLiveData<LoginConsentErrorState>()
    val footerLiveData = MutableLiveData<UniversalRvData>()

    /** The page as last shown, put back over an error overlay. */
    abstract val overlayData: NitroOverlayData

    /** Whether a failure is shown as a full-page error overlay rather than an error label. */
    abstract fun setOverlayVisible(visible: Boolean)

    abstract fun setButtonEnabled(enabled: Boolean)

    abstract fun dispatchAction(action: ActionItemData)
}
