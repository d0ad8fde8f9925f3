package payments.zomato.paymentkit.paymentmethods.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * What the server sends for the page that selects a payment method and pays: the restaurant,
 * the [amount] and its [displayAmount], the [tabId] paid for, where the payment comes from
 * ([source]) and the [paymentsData] handed to the payment SDK.
 */
data class NextPageDataSelectPaymentMethod(
    @SerializedName("res_id")
    @Expose
    val resId: Int? = null,
    @SerializedName("amount")
    @Expose
    val amount: Double? = null,
    @SerializedName("tab_id")
    @Expose
    val tabId: String? = null,
    @SerializedName("display_amount")
    @Expose
    val displayAmount: String? = null,
    @SerializedName("source")
    @Expose
    val source: Source? = null,
    @SerializedName("payments_data")
    @Expose
    val paymentsData: HashMap<String, String>? = null
) : Serializable {

    /** Where the payment comes from, as the [value] sent in the payment's analytics. */
    data class Source(
        @SerializedName("value")
        @Expose
        val value: String? = null
    ) : Serializable
}
