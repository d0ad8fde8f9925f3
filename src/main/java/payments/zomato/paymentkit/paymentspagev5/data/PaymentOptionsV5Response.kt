package payments.zomato.paymentkit.paymentspagev5.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType4Data

/** The payment options page (v5) as the server sends it: the methods offered (those taking an input last), or a failure [message]. */
data class PaymentOptionsV5Response(
    @SerializedName("status") @Expose val status: String? = null,
    @SerializedName("message") @Expose val message: String? = null,
    @SerializedName("title") @Expose val title: String? = null,
    @SerializedName("payment_options") @Expose val paymentOptions: List<PaymentSnippetType1Data>? = null,
    @SerializedName("input_options") @Expose val inputOptions: List<PaymentSnippetType4Data>? = null,
    @SerializedName("sticky_header") @Expose val stickyHeader: StickyHeader? = null
)
