package payments.zomato.paymentkit.retryv2.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.location.CartLocationData
import java.io.Serializable

/** The bottom of the retry sheet: a checkbox row whose title's suffix icon may carry an action. */
class RetrySheetBottomContainer(
    @SerializedName("bottom_checkbox_container") @Expose var bottomCheckboxContainer: CartLocationData.CheckboxContainer? = null,
) : Serializable
