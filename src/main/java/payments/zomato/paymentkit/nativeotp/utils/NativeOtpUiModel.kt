package payments.zomato.paymentkit.nativeotp.utils

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * What the OTP page shows: its [title] and [subtitle], the bank's [logoUrl], the verify
 * button's [buttonText], the resend line [resendText] and what a resend runs ([resendData]).
 */
data class NativeOtpUiModel(
    val title: String? = null,
    val subtitle: String? = null,
    val buttonText: String? = null,
    val resendText: String? = null,
    val logoUrl: String? = null,
    val resendData: ActionItemData? = null
)
