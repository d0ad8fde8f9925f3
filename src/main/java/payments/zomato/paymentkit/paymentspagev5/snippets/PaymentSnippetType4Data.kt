package payments.zomato.paymentkit.paymentspagev5.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * A payment method row of the payment options page that takes an input (a UPI id...): its title,
 * the hint of its field and the error shown under it; [isSelected] opens the field.
 */
class PaymentSnippetType4Data(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("placeholder") @Expose val placeholder: String? = null,
    @SerializedName("error_text") @Expose var errorText: String? = null,
    @SerializedName("is_selected") @Expose var isSelected: Boolean = false
) : UniversalRvData, Serializable
