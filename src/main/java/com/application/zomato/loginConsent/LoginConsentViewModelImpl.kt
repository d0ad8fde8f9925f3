package com.application.zomato.loginConsent

import androidx.lifecycle.viewModelScope
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.ClickableListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Asks the server for the consent page of the calling app as soon as it is made. Without calling
 * app data (the app was not started for a result, or its package is unknown) nothing is asked and
 * the page fails.
 */
class LoginConsentViewModelImpl(
    private val api: LoginConsentApi,
    private val tracker: LoginConsentTracker,
    private val callingappData: CallingAppData?
) : LoginConsentViewModel() {

    companion object {
        /** A decline or error button with this action asks for the page again. */
        const val ACTION_RETRY = "retry"
    }

    private var overlayVisible = false
    private var page = LoginConsentPageData()

    override val overlayData: NitroOverlayData get() = page

    init {
        loadConsent()
    }

    override fun setOverlayVisible(visible: Boolean) {
        overlayVisible = visible
    }

    /** The button's state while the page is asked for; a loaded page's button keeps its own, also on the screen made again after a turn. */
    override fun setButtonEnabled(enabled: Boolean) {
        if (consentLiveData.value?.overlayType != NitroOverlayData.OVERLAY_TYPE_LOADER) return
        val button = buttonLiveData.value ?: return
        button.setActionDisabled(if (enabled) 0 else 1)
        buttonLiveData.value = button
    }

    override fun dispatchAction(action: ActionItemData) {
        if (action.actionType == ACTION_RETRY) loadConsent()
    }

    /** Runs on the main thread after the current task, so the screen's settings apply to its errors. */
    private fun loadConsent() {
        consentLiveData.value = LoginConsentPageData().apply { overlayType = NitroOverlayData.OVERLAY_TYPE_LOADER }
        viewModelScope.launch(Dispatchers.Main) {
            val data = callingappData
            if (data == null) {
                showError(null)
                return@launch
            }
            val answer = try {
                api.getConsent(data)
            } catch (e: Exception) {
                tracker.trackConsentFailed(data, e.message)
                showError(null)
                return@launch
            }
            if (!answer.isSuccess) {
                tracker.trackConsentFailed(data, answer.message)
                showError(answer.message)
                return@launch
            }
            tracker.trackConsentLoaded(data)
            showPage(answer)
        }
    }

    private fun showPage(answer: LoginConsentPageData) {
        answer.overlayType = NitroOverlayData.OVERLAY_TYPE_NONE
        page = answer
        errorLiveData.value = LoginConsentErrorState(isError = false, removeNeeded = true)
        consentLiveData.value = answer
        titleLiveData.value = (listOf(answer.title, answer.subtitle) + answer.consentItems.orEmpty())
            .filterNotNull().map { ZTextData.Builder().text(it.text).build() }
        answer.button?.let { buttonLiveData.value = it }
        answer.secondaryButton?.let { loadingLiveData.value = it }
        answer.footer?.let { footerLiveData.value = ZTextData.Builder().text(it.text).build() }
    }

    private fun showError(message: String?) {
        if (overlayVisible) {
            consentLiveData.value = LoginConsentPageData().apply {
                overlayType = NitroOverlayData.OVERLAY_TYPE_NO_CONTENT
                ncvType = 1
                ncvRefreshClickListener = ClickableListener { loadConsent() }
            }
        } else {
            consentLiveData.value = LoginConsentPageData()
            errorLiveData.value = LoginConsentErrorState(
                isError = true, removeNeeded = false,
                errorData = LoginConsentErrorState.ErrorData(title = message ?: "Something went wrong.", subtitle = "")
            )
        }
    }
}
