package com.application.zomato.loginConsent

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * The consent page the server answers for a calling app; it is also the overlay state of the
 * page (a loader while asked for, an error when it could not be had, none once shown).
 */
class LoginConsentPageData : NitroOverlayData() {
    @SerializedName("status") @Expose var status: String? = null
    @SerializedName("message") @Expose var message: String? = null
    @SerializedName("title") @Expose var title: TextData? = null
    @SerializedName("subtitle") @Expose var subtitle: TextData? = null
    /** What the calling app will get, one line each. */
    @SerializedName("consent_items") @Expose var consentItems: List<TextData>? = null
    /** Grants consent. */
    @SerializedName("button") @Expose var button: ButtonData? = null
    /** Declines. */
    @SerializedName("secondary_button") @Expose var secondaryButton: ButtonData? = null
    @SerializedName("footer") @Expose var footer: TextData? = null

    val isSuccess: Boolean get() = status == "success"
}
