package payments.zomato.paymentkit.basePaymentHelper

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * A failed payment as the payment screens show it: [title] and [message], the retry button's
 * [buttonText], the change-method button's [tryAgainText]; [failureActionItemData], when the
 * server sends one, is the action the caller runs instead of showing the failure.
 */
data class PaymentFailureData(
    @SerializedName("title")
    @Expose
    val title: String? = null,
    @SerializedName("message")
    @Expose
    val message: String? = null,
    @SerializedName("button_text")
    @Expose
    val buttonText: String? = null,
    @SerializedName("try_again_text")
    @Expose
    val tryAgainText: String? = null,
    @SerializedName("failure_action")
    @Expose
    val failureActionItemData: ActionItemData? = null
) : Serializable
