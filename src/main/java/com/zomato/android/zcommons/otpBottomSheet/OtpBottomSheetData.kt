package com.zomato.android.zcommons.otpBottomSheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** An OTP sheet: its title and subtitle and its OTP snippet. */
class OtpBottomSheetData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("otp_snippet") @Expose val otpSnippetData: OtpSnippetData? = null
) : Serializable

/**
 * The OTP entry: the resend button ([otpButtonData], whose click action asks for a new OTP) and
 * how many seconds must pass before it may be tapped.
 */
class OtpSnippetData(
    @SerializedName("button") @Expose val otpButtonData: ButtonData? = null,
    @SerializedName("resend_timer") @Expose val resendTimerSeconds: Long? = null,
    @SerializedName("resend_timer_prefix") @Expose val resendTimerPrefix: String? = null
) : Serializable
