package payments.zomato.paymentkit.paymentspagev5.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A wallet's fresh state for the payment options page: the row of the same [id] takes its subtitle and action. */
data class GetAllWalletsItem(
    @SerializedName("id")
    @Expose
    val id: String? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitleData: TextData? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null
) : Serializable
